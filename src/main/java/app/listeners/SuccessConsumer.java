package app.listeners;

import com.google.android.gms.tasks.OnSuccessListener;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

/**
 * Both callbacks forward the result unchanged to consumer.invoke, so either interface behaves the same.
 */
public final class SuccessConsumer implements OnSuccessListener, Consumer {
    public final Function1 consumer;

    public SuccessConsumer(Function1 consumer) {
        this.consumer = consumer;
    }

    @Override
    public final void accept(Object result) {
        consumer.invoke(result);
    }

    @Override
    public final void onSuccess(Object result) {
        consumer.invoke(result);
    }
}
