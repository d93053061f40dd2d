package app.listeners;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class ErrorConsumer implements Consumer {
    public final int kind;
    public final Function1 consumer;

    public ErrorConsumer(Function1 consumer, int kind) {
        this.kind = kind;
        this.consumer = consumer;
    }

    @Override
    public final void accept(Object it) {
        // Both kind values forward the item to consumer.invoke identically, so kind has no effect here.
        switch (this.kind) {
            case 0:
                consumer.invoke(it);
                return;
            default:
                consumer.invoke(it);
        }
    }
}
