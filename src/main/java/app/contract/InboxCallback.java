/*
 * Receives inbox results: interaction and system message lists, each wrapped in a MessageList, an
 * untyped result from marking all messages read, or a Throwable.
 */
package app.contract;

import com.fendedex.comic.mvvm.model.bean.message.InteractMessage;
import com.fendedex.comic.mvvm.model.bean.message.MessageList;
import com.fendedex.comic.mvvm.model.bean.message.SystemMessage;
import com.shulin.tools.bean.Bean;

public interface InboxCallback {
    void onError(Throwable th);

    void onInteractMessages(Bean<MessageList<InteractMessage>> bean);

    void onAllMarkedRead(Bean<Object> bean);

    void onSystemMessages(Bean<MessageList<SystemMessage>> bean);
}
