// Stand-in for Forge's FMLCommonSetupEvent: enqueued work runs once setup completes.
package net.minecraftforge.fml.event.lifecycle;

import java.util.concurrent.CompletableFuture;

public record FMLCommonSetupEvent(CompletableFuture<Void> setup) {
    public CompletableFuture<Void> enqueueWork(Runnable work) {
        return setup.thenRun(work);
    }
}
