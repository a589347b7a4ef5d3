/*
 * Forwards the interaction and system message list queries and the mark-read call from
 * app.contract.MessageService to a Retrofit proxy of MessageApi created in the field initializer.
 */
package app.binding;

import app.adapter.BaseModel;
import app.startup.BaseApplication;

import com.fendedex.comic.mvvm.model.bean.message.InteractMessage;
import com.fendedex.comic.mvvm.model.bean.message.MessageList;
import com.fendedex.comic.mvvm.model.bean.message.SystemMessage;
import com.shulin.tools.bean.Bean;

import io.reactivex.Observable;

public final class MessageService extends BaseModel implements app.contract.MessageService {
    public final MessageApi api = BaseApplication.getRetrofit().create(MessageApi.class);

    @Override
    public Observable<Bean<MessageList<InteractMessage>>> fetchInteractMessages(int page, int limit) {
        return this.api.getInteractMessages(page, limit);
    }

    @Override
    public Observable<Bean<Object>> markRead(String type) {
        return this.api.clearMessage(type);
    }

    @Override
    public Observable<Bean<MessageList<SystemMessage>>> fetchSystemMessages(int page, int limit) {
        return this.api.getSystemMessages(page, limit);
    }
}
