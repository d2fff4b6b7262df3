package com.quavinex.ascapeplayer;

import java.util.ArrayDeque;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Runs queued tasks one after the other on a worker thread; update() on the GL thread finishes
 * each one whose work is done, in push order, so a task finishes only after those before it.
 */
class JsTaskManager
{
	private final ArrayDeque<JsTask> queue = new ArrayDeque<>();
	private final ThreadPoolExecutor worker = new ThreadPoolExecutor(1, 1, 10, TimeUnit.SECONDS,
			new LinkedBlockingQueue<Runnable>(), r -> {
				Thread t = new Thread(r, "JsTaskManager");
				t.setDaemon(true);
				return t;
			});

	JsTaskManager()
	{
		worker.allowCoreThreadTimeOut(true);
	}

	/** May be called from any thread. */
	synchronized void push(final JsTask task)
	{
		queue.add(task);
		worker.execute(() -> {
			try
			{
				task.taskRun();
			}
			catch (Exception e)
			{
				Util.log(task.getClass().getSimpleName() + " failed: " + e);
			}
			finally
			{
				task.done = true;
			}
		});
	}

	/** Called on the GL thread before each frame. */
	void update()
	{
		while (true)
		{
			JsTask task;
			synchronized (this)
			{
				task = queue.peek();
				if (task == null || !task.done)
				{
					return;
				}
				queue.poll();
			}
			task.taskFinish();
		}
	}

	/** True while a pushed task has not finished yet. */
	synchronized boolean isWorking()
	{
		return !queue.isEmpty();
	}
}
