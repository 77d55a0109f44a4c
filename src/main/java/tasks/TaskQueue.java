/*
 * Runs AsyncJobs one after another: enqueue adds a job and starts it only if none is running, and
 * each job's completion callback starts the next one. The executor has a single thread over an
 * unbounded queue.
 */
package tasks;

import java.util.ArrayDeque;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TaskQueue implements AsyncJob.Callback {
    private final ArrayDeque<AsyncJob> pendingTasks = new ArrayDeque<>();
    private AsyncJob currentTask = null;
    private final BlockingQueue<Runnable> queue = new LinkedBlockingQueue();
    private final ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 1, TimeUnit.SECONDS, this.queue);

    private void runNext() {
        AsyncJob task = this.pendingTasks.poll();
        this.currentTask = task;
        if (task != null) {
            task.runOn(this.executor);
        }
    }

    @Override // tasks.AsyncJob.Callback
    public void onComplete(AsyncJob task) {
        // Completion arrives from onPostExecute on the main thread. Clearing currentTask before
        // runNext lets an empty deque leave the queue idle, so the next enqueue starts at once.
        this.currentTask = null;
        runNext();
    }

    public void enqueue(AsyncJob task) {
        task.setListener(this);
        this.pendingTasks.add(task);
        if (this.currentTask == null) {
            runNext();
        }
    }
}
