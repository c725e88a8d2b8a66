// Stand-in for the Mobile Ads SDK's listenable future: a CompletableFuture whose derived stages are
// PendingFutures too.
package concurrent;

import java.util.concurrent.CompletableFuture;

public class PendingFuture extends CompletableFuture<Object> {
    @Override
    @SuppressWarnings("unchecked")
    public <U> CompletableFuture<U> newIncompleteFuture() {
        return (CompletableFuture<U>) (CompletableFuture<?>) new PendingFuture();
    }
}
