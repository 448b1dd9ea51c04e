// Stand-in for Forge's DeferredWorkQueue: the launcher runs the work after common setup.
package net.minecraftforge.fml;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

public class DeferredWorkQueue {
	static final List<Runnable> WORK = new ArrayList<>();

	public static CompletableFuture<Void> runLater(Runnable workToEnqueue) {
		CompletableFuture<Void> done = new CompletableFuture<>();
		WORK.add(() -> {
			workToEnqueue.run();
			done.complete(null);
		});
		return done;
	}
}
