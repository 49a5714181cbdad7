/*
 * Stand-in for the ASP.NET SignalR Java client: the outcome of a connection step.
 */
package microsoft.aspnet.signalr.client;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;

/**
 * Unlike the SignalR client's SignalRFuture, this stub has no done callback, and it completes
 * through complete and fail instead of setResult and triggerError.
 */
public class SignalRFuture<V> {
    private final CompletableFuture<V> result = new CompletableFuture<>();

    public V get() throws InterruptedException, ExecutionException {
        return result.get();
    }

    public SignalRFuture<V> onError(ErrorCallback callback) {
        result.whenComplete((value, error) -> {
            if (error != null) {
                callback.onError(error);
            }
        });
        return this;
    }

    public void complete(V value) {
        result.complete(value);
    }

    public void fail(Throwable error) {
        result.completeExceptionally(error);
    }
}
