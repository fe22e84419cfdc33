package tpms2010.client.handler;

import tpms2010.client.util.MessageUtil;
import tpms2010.share.message.PingMessage;

/**
 * ping送信スレッドハンドラ
 * 
 */
public class PingHandler extends Thread {
    /**
     * Pause between pings in milliseconds (one minute).
     */
    public static final long INTERVAL = 60000;
    public String username;
    public MessageUtil messageUtil;

    public PingHandler(String username, MessageUtil messageUtil) {
        this.username = username;
        this.messageUtil = messageUtil;
    }
    public void run() {
        // The loop ends only when the thread is interrupted. A failed ping is printed, and the
        // next one waits the interval too.
        while (true) {
            try {
                PingMessage message = new PingMessage();
                message.setKey(username);
                try {
                    messageUtil.exec(message);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Thread.sleep(INTERVAL);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
