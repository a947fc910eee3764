/*
 * Callable base holding the parameters. execute writes params before submitting, and call reads
 * them on the worker thread.
 */
package com.unicom.android.download;

import java.util.concurrent.Callable;

abstract class WorkerTask implements Callable {

	Object[] params;
}
