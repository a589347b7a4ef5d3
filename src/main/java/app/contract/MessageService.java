/*
 * RxJava calls for messages: two fetches, each taking two ints, for the interaction and system
 * lists, and markRead, which takes one string and emits an untyped Bean.
 */
package app.contract;

import com.fendedex.comic.mvvm.model.bean.message.InteractMessage;
import com.fendedex.comic.mvvm.model.bean.message.MessageList;
import com.fendedex.comic.mvvm.model.bean.message.SystemMessage;
import com.shulin.tools.bean.Bean;

import io.reactivex.Observable;

public interface MessageService {
    Observable<Bean<Object>> markRead(String str);

    Observable<Bean<MessageList<InteractMessage>>> fetchInteractMessages(int i, int i2);

    Observable<Bean<MessageList<SystemMessage>>> fetchSystemMessages(int i, int i2);
}
