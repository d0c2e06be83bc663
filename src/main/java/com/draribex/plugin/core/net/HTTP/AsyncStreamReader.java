package com.draribex.plugin.core.net.HTTP;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Objet qui démarre un Thread pour lire l'InputStream et
 * expose une méthode next() qui bloque jusqu'à ce qu'
 * un bloc de données soit disponible.
 */
public class AsyncStreamReader {
    /**
     * Set once reading ends, normally or by error. Data may still be waiting in the queue after
     * that.
     */
    public final AtomicBoolean finished;
    /**
     * Set together with readError, before finished, when reading throws.
     */
    public final AtomicBoolean failed;
    public Exception readError;
    /**
     * Unbounded queue, so offer() never drops a chunk. Unread data stays in memory until it is
     * drained.
     */
    public final BlockingQueue<byte[]> queue;
    public Thread readerThread;
    private final InputStream stream;

    /**
     * Constructeur
     *
     * @param stream     The stream to read
     * @param bufferSize Number of bytes to read AT ONCE
     */
    public AsyncStreamReader(final InputStream stream, final int bufferSize) {
        this.queue = new LinkedBlockingQueue<>();
        this.finished = new AtomicBoolean(false);
        this.failed = new AtomicBoolean(false);
        this.stream = stream;
        // The thread starts inside the constructor, so reading begins before the caller gets the
        // object.
        this.readerThread = new Thread(() -> readStream(bufferSize, stream));

        readerThread.start();
    }

    /**
     * Thread de lecture
     */
    public final void readStream(int bufferSize, InputStream stream) {
        try {
            byte[] buffer = new byte[bufferSize];
            int nb_bytes = 0;

            //On lit jusqu'à la fin du stream ou jusqu'à une erreur
            while ((nb_bytes = stream.read(buffer)) != -1) {

                //On ne veut rendre que la partie partiellement lue par JAVA
                byte[] readbuffer = new byte[nb_bytes];
                // The read buffer is reused on every pass, so each chunk must be copied to its
                // exact length before queuing.
                System.arraycopy(buffer, 0, readbuffer, 0, nb_bytes);

                //On ajoute une copie des données à la queue
                this.queue.offer(readbuffer);
            }
        } catch (Exception e) {
            this.readError = e;
            // The error is kept so the next getAllAvailableBytes() or next() can rethrow it as an
            // IOException cause.
            this.failed.set(true);
        } finally {
            // finally guarantees finished is set and the stream is closed on both normal end and
            // error.
            this.finished.set(true);
            try {
                stream.close();
            } catch (IOException ignore) {

            }
        }
    }

    /**
     * Fermeture du reader
     */
    public void close() {
        if (readerThread != null) {
            try {
                //On interrompt la tâche de lecture
                readerThread.interrupt();
            } catch (Exception e) {
            }
        }
        try {
            // Closing the stream unblocks a read that the interrupt cannot reach
            stream.close();
        } catch (IOException ignore) {
        }
    }

    /**
     * Obtient tous les octets immédiatement disponibles
     *
     * @return un bloc d'octets càd tous les octets disponibles dans la queue, null si rien.
     */
    public byte[] getAllAvailableBytes() throws InterruptedException, IOException {
        if (failed.get()) {
            throw new IOException("Erreur lors de la lecture du stream", readError);
        }

        List<byte[]> items = new ArrayList<>();
        // Takes every chunk queued so far in one step. Chunks added after this are left for the
        // next call.
        int itemCount = queue.drainTo(items);
        boolean isFinished = finished.get();

        // Pas de données disponibles ET pas terminé, retourner null
        if (itemCount == 0 && !isFinished) {
            return null;
        }

        // Ici, soit on a itemCount > 0, soit finished=true et queue vide
        // Aggreger tous les octets : immédiat
        if (itemCount == 0) {
            // null here means end of data. It is the same value as "nothing yet", so callers use
            // isFinished() to tell them apart.
            return null; // Queue vide et finished = true
        }

        // calculer la taille totale
        int totalSize = 0;
        for (byte[] item : items) {
            totalSize += item.length;
        }

        // Combiner tous les octets disponibles
        byte[] result = new byte[totalSize];
        int offset = 0;
        for (byte[] item : items) {
            System.arraycopy(item, 0, result, offset, item.length);
            offset += item.length;
        }

        return result;
    }

    /**
     * Indique si aucun bloc de données ne sera reçu après celui qui est en attente
     *
     * @return true si c'est la fin
     */
    public boolean isFinished() {
        // True only once reading has ended and every queued chunk has been taken.
        return finished.get() && queue.isEmpty();
    }

    /**
     * Obtient le prochain bloc d'octet, bloque jusqu'
     * à ce qu'il soit disponible ou qu'il n'y en aura pas.
     *
     * @return un bloc d'octets càd les données qui ont été lues en une seule commande read()
     * ou null s'il n'y a plus rien à lire
     */
    public byte[] next() throws InterruptedException, IOException {
        if (failed.get()) {
            throw new IOException("Erreur lors de la lecture du stream", readError);
        }

        byte[] bytes;

        // Polls instead of blocking on the queue, so it can also notice the finished flag.
        while ((bytes = this.getAllAvailableBytes()) == null) {
            // The queue is rechecked because a chunk may have arrived between the drain and this
            // test.
            if (finished.get() && queue.isEmpty()) {
                if (failed.get()) {
                    throw new IOException("Erreur lors de la lecture du stream", readError);
                }
                return null;
            }
            // On vérifie toutes les 0.001 seconde
            Thread.sleep(1);
        }

        return bytes;
    }
}
