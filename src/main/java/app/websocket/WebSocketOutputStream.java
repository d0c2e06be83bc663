/*
 * Buffers written bytes and, on flush, sends the whole buffer as one WebSocket frame to the output
 * stream of the module it was built with. Each constructor sets one module field and leaves the
 * other null.
 */
package app.websocket;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;

import org.eclipse.paho.client.mqttv3.internal.websocket.WebSocketFrame;
import org.eclipse.paho.client.mqttv3.internal.websocket.WebSocketNetworkModule;
import org.eclipse.paho.client.mqttv3.internal.websocket.WebSocketSecureNetworkModule;

public class WebSocketOutputStream extends ByteArrayOutputStream {

    public final WebSocketNetworkModule plainModule;
    public final WebSocketSecureNetworkModule secureModule;

    public WebSocketOutputStream(WebSocketNetworkModule networkModule) {
        plainModule = networkModule;
        secureModule = null;
    }

    public WebSocketOutputStream(WebSocketSecureNetworkModule secureNetworkModule) {
        plainModule = null;
        secureModule = secureNetworkModule;
    }

    /**
     * The plain module is checked first, and null is returned when neither field is set.
     */
    public OutputStream currentOutputStream() throws IOException {
        if (plainModule != null) {
            return plainModule.b();
        } else if (secureModule != null) {
            return secureModule.b();
        }
        return null;
    }

    @Override
    public void flush() throws IOException {
        final ByteBuffer b;
        // ByteArrayOutputStream writes lock on this stream as well, so copying and resetting
        // together means concurrent bytes land in this frame or the next, never lost in between.
        synchronized(this) {
            b = ByteBuffer.wrap(this.toByteArray());
            this.reset();
        }

        // Opcode 0x02 is the WebSocket binary frame type, and all buffered bytes go into this one
        // frame, even when there are none.
        WebSocketFrame frame = new WebSocketFrame((byte) 0x02, true, b.array());
        byte[] pkt = frame.encodeFrame();
        currentOutputStream().write(pkt);
        currentOutputStream().flush();
    }
}
