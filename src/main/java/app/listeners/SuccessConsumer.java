package app.listeners;

/**
 * Both callbacks forward the result unchanged to consumer.c, so either interface behaves the same.
 */
public final class SuccessConsumer implements b7.c_2, ya.b_2 {
    public final ac.l_2 consumer;

    public SuccessConsumer(ac.l_2 consumer) {
        this.consumer = consumer;
    }

    @Override
    public final void accept(Object result) {
        ac.l_2 consumer_2 = this.consumer;
        consumer_2.c(result);
    }

    @Override
    public final void onSuccess(Object result) {
        ac.l_2 consumer_2 = this.consumer;
        consumer_2.c(result);
    }
}
