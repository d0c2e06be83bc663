package com.draribex.plugin.core.net;

import com.draribex.plugin.core.models.InputRequest;
import com.draribex.plugin.core.models.DraribexRequest;
import com.draribex.plugin.core.models.DraribexRequestResult;

import java.io.IOException;
import java.util.Date;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Base for a request loader. Subclasses supply load() and abort(); the aborted flag and startDate
 * are shared state.
 */
public abstract class Loader {
    /**
     * Atomic boolean value checking if the progress has been aborted
     */
    protected AtomicBoolean aborted = new AtomicBoolean(false);
    /**
     * Start date of progress
     */
    protected Date startDate;

    /**
     * Get the start date of the progress
     *
     * @return start date
     */
    public Date getStartDate() {
        // startDate is never assigned in this class; it stays null until a subclass sets it.
        return startDate;
    }

    /**
     * Defines if progress is aborted
     *
     * @return boolean defining if progress is aborted
     */
    public boolean isNotAborted() {
        // Inverted: true while the aborted flag is still false, which is its initial value.
        return !aborted.get();
    }

    /**
     * Abort the current progress
     */
    public abstract void abort();

    /**
     * Load the given request on server
     *
     * @param request      to load
     * @param inputRequest to consider
     * @return Qauteec request result
     * @throws IOException
     * @throws InvalidHTTPResponseException
     */
    public abstract DraribexRequestResult load(final DraribexRequest request, final InputRequest inputRequest) throws IOException, InvalidHTTPResponseException;
}
