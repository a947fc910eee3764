/*
 * Checks whether the last TCP keepalive was answered, using the manager's status map from sequence
 * to received flag. If it was, or the map is empty, the map is cleared. Otherwise the task sleeps
 * five minutes on its own thread and checks again. If the keepalive is still unanswered, it clears
 * the map and stops TCP.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Tcp心跳检测任务
 * 
 */
public final class TcpKeepAliveCheckTask<T> implements Callable<T> {
	private MessageCommunication manager;
	 
	 public TcpKeepAliveCheckTask(MessageCommunication manager) {
	     this.manager = manager;
	 }

	/**
	 * Returns the value of the first entry only; an empty map counts as received.
	 */
	private boolean isKeepAliveReceived() {
        // this map should only contains one element;
        for(Iterator<Map.Entry<Integer, Boolean>> it = this.manager.getStatusMap().entrySet().iterator();it.hasNext();){
        	Map.Entry<Integer, Boolean> entry=it.next();
        	 boolean v = entry.getValue();
             return v;
        	
        }
        return true;
    }
	@Override
	public final T call() throws InterruptedException{
		 if (isKeepAliveReceived()) {
	            this.manager.clearStatusMap();
	        } else {
	            Thread.sleep(300000L); // wait five minutes
	            if (!isKeepAliveReceived()) {
	                LogUtil.i("TCPKeepAliveTrigger", "do not receive TCP keepalive");
	                this.manager.clearStatusMap();
	                this.manager.stopTcp();
	            }
	        }
		return null;
	}
}
