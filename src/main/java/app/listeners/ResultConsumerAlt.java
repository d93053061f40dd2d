package app.listeners;

public final class ResultConsumerAlt implements ya.b_2 {
    public final int kind;
    public final ac.l_2 consumer;

    public ResultConsumerAlt(ac.l_2 consumer, int kind) {
        this.kind = kind;
        this.consumer = consumer;
    }

    @Override
    public final void accept(Object it) {
        // Both kind values forward the item to consumer.c identically, so kind has no effect here.
        switch (this.kind) {
            case 0:
                ac.l_2 consumer = this.consumer;
                consumer.c(it);
                return;
            default:
                consumer = this.consumer;
                consumer.c(it);
        }
    }
}
