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
        // The loop never ends, and errors are only printed. If exec throws, the sleep is skipped
        // and the next ping is sent at once.
        while (true) {
            try {
                PingMessage message = new PingMessage();
                message.setKey(username);
                messageUtil.exec(message);
                Thread.sleep(INTERVAL);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
