/*
 * Sends one serialized request to a fixed host and port and returns the single serialized
 * response, opening a new socket for every call.
 */
package tpms2010.client.util;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.Socket;

import tpms2010.share.message.RequestMessage;
import tpms2010.share.message.ResponseMessage;

public class MessageUtil {

	private String host;
	private int port;
	
	public MessageUtil(String host, int port){
		this.host = host;
		this.port = port;		
	}

	public ResponseMessage exec(RequestMessage reqMessage) throws Exception{		
			Socket socket = new Socket(host, port);
			// The output stream is created and flushed before the input stream because
			// ObjectInputStream's constructor blocks until it reads the peer's header.
			ObjectOutputStream oos = new ObjectOutputStream(socket.getOutputStream());
			oos.writeObject(reqMessage);
			oos.flush();
			
			ObjectInputStream ois = new ObjectInputStream(socket.getInputStream());
			ResponseMessage resMessage = (ResponseMessage) ois.readObject();
			ois.close();
			oos.close();
			socket.close();
			return resMessage;
	}
}
