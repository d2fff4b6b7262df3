package com.quavinex.ascapeplayer;

/**
 * A step queued on JsTaskManager: taskRun() does its slow part on the manager's worker thread,
 * then taskFinish() runs on the GL thread, in the order the tasks were pushed.
 */
class JsTask
{
	volatile boolean done;

	void taskRun() throws Exception
	{
	}

	public void taskFinish()
	{
	}
}
