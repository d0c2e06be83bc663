package com.draribex.plugin.core.models;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * InputStream fed by a producer through a bounded queue of byte chunks. A read blocks until it has
 * data, the end marker, a close or an interrupt.
 */
public class BlockingQueueInputStream extends InputStream {
    public final BlockingQueue<byte[]> queue;
    public volatile boolean closed = false;

    public byte[] currentChunk;
    public int chunkPosition;

    /**
     * Compared by identity. write() drops zero-length arrays, so only closeWriter() can queue this
     * instance.
     */
    public static final byte[] END_MARKER = new byte[0];

    public BlockingQueueInputStream(int capacity) {
        this.queue = new ArrayBlockingQueue<>(capacity);

    }

    @Override
    public void close() {
        closed = true;
        queue.clear();
    }

    public void closeWriter() throws InterruptedException {
        // put() blocks while the queue is full, so the marker is always queued but the writer may
        // wait.
        queue.put(END_MARKER);
    }

    @Override
    public int read() throws IOException {
        byte[] b = new byte[1];
        return read(b, 0, 1) != -1 ? b[0] & 0xFF : -1;
    }

    public void write(byte[] data, int offset, int length) throws InterruptedException {
        if (closed || length<=0) return;
        // clone pour éviter mutations externes
        queue.put(Arrays.copyOfRange(data, offset, offset + length));
    }
    public void write(byte[] data) throws InterruptedException {
        if (closed || data.length<=0) return;
        // clone pour éviter mutations externes
        queue.put(data.clone());
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        // After close() or the end marker, reads return -1 even if chunks are still queued.
        if (closed) return -1;

        try {
            while (true) {
                // 1) Si on a un chunk en cours et qu'il y a des octets restants, on retourne
                if (currentChunk != null && chunkPosition < currentChunk.length) {
                    int available = currentChunk.length - chunkPosition;
                    // Returns at most the bytes left in the current chunk; a short read is allowed
                    // by the InputStream contract.
                    int toCopy = Math.min(length, available);
                    System.arraycopy(currentChunk, chunkPosition, buffer, offset, toCopy);
                    chunkPosition += toCopy;
                    return toCopy; // contrat InputStream
                }

                // 2) Sinon on tente de récupérer un nouveau chunk avec timeout
                // poll retourne null si timeout expiré
                currentChunk = queue.poll(100, TimeUnit.MILLISECONDS);
                if (currentChunk == null) {
                    // timeout : fin si fermé, sinon reboucle et réessaye
                    if (closed) return -1;
                    continue;
                }

                // 3) On a peut-être récupéré le marqueur de fin
                if (currentChunk == END_MARKER) {
                    closed = true;
                    return -1;
                }

                // on a un chunk non-null (la boucle while reviendra vers (1) et lira)
                chunkPosition = 0;
            }
        } catch (InterruptedException e) {
            // The interrupt flag is restored before the interrupt becomes an IOException.
            Thread.currentThread().interrupt();
            throw new IOException("Read interrupted", e);
        }
    }
}
