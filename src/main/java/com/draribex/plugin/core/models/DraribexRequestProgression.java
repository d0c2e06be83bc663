package com.draribex.plugin.core.models;

import com.draribex.plugin.core.net.InvalidHTTPResponseException;
import com.draribex.plugin.core.net.Loader;
import com.draribex.plugin.core.net.P2P.LoaderRequestProgression;
import com.draribex.plugin.utils.MyLogger;

/**
 * Object wrapping progress information
 */

public class DraribexRequestProgression {
    /**
     * Aborted draribex request result
     */
    public boolean abort = false ;
    /**
     * Exception caused on loading
     */
    public Exception error;
    /**
     * HTTP exception caused on loading
     */
    public InvalidHTTPResponseException httpException;
    /**
     * Loader executing the request
     */
    public Loader loader;
    /**
     * Defines if the request is over
     */
    public boolean over = false ;
    /**
     * Result of the request
     */
    public DraribexRequestResult result ;
    /**
     * Progression of the loader
     */
    public LoaderRequestProgression progress ;
    /**
     * Request in progress
     */
    public DraribexRequest request ;
    /**
     * Defines if request is successful
     */
    public boolean success = false ;

    /**
     * progress, result and status flags start unset and are filled in later through the setters.
     */
    public DraribexRequestProgression(DraribexRequest request, Loader loader) {
        this.request = request;
        this.loader = loader;
    }

    /**
     * To get depth
     * @return
     */
    public int getDepth() {
        // progress must be set first; with progress still null this throws NullPointerException.
        return this.progress.getDepth();
    }

    /**
     * To get error
     * @return
     */
    public Exception getError() {
        return this.error;
    }

    /**
     * To get HTTP exception
     * @return
     */
    public InvalidHTTPResponseException getHTTPException() {
        return this.httpException;
    }

    /**
     * To get loader
     * @return
     */
    public Loader getLoader() {
        return this.loader;
    }

    /**
     * To get progress
     * @return
     */
    public LoaderRequestProgression getProgress() {
        return this.progress;
    }

    /**
     * To get draribex request
     * @return
     */
    public DraribexRequest getRequest() {
        return this.request;
    }

    /**
     * To get result
     * @return
     */
    public DraribexRequestResult getResult() {
        return this.result;
    }

    /**
     * Get abort
     *
     * @return
     */
    public boolean isAbort() {
        return this.abort;
    }

    /**
     * Get over
     *
     * @return
     */
    public boolean isOver() {
        return this.over;
    }

    /**
     * Get success
     *
     * @return
     */
    public boolean isSuccess() {
        return this.success;
    }

    /**
     * Method to release the loader, progress, result, request and their references
     */
    public void release(){
        // Teardown order matters: the loader is aborted before the objects it may still be writing
        // to are dropped.
        try {
           if(loader != null){
               // abort() runs before the reference is dropped, so a load in flight is told to stop
               // rather than simply orphaned.
               loader.abort();
               loader = null ;
           }

           if(progress != null){
               progress.release();
               progress = null ;
           }

           if(result != null){
               result.release();
               result = null ;
           }

           // The request object itself is wiped, not just this reference. Any other holder of the
           // same DraribexRequest sees its fields cleared too.
           if(request != null){
               request.release();
               request = null ;
           }

           // Flags go back to their initial false values, so a released progression reads as
           // neither over, successful nor aborted.
           over = false ;
           success = false;
           abort = false;
           error = null;
           httpException = null ;
        }
        catch (Exception e){
            MyLogger.error("QUANTEECREQUESTPROGRESSION", "Error releasing DraribexRequestProgression resources: " + e.getMessage());
        }
    }

    /**
     * To set error
     * @param error to set
     */
    public void setError(Exception error) {
        this.error = error ;
    }

    /**
     * To set HTTP exception
     * @param error to set
     */
    public void setHTTPException(InvalidHTTPResponseException error) {
        this.httpException = error ;
    }

    /**
     * To set loader
     * @param loader to set
     */
    public void setLoader(Loader loader) {
        this.loader = loader ;
    }

    /**
     * Set over
     *
     * @param over status
     */
    public void setOver(boolean over) {
        this.over = over;
    }

    /**
     * To set progress
     * @param progress to set
     */
    public void setProgress(LoaderRequestProgression progress) {
        this.progress = progress ;
    }

    /**
     * To set request
     * @param request
     */
    public void setRequest(DraribexRequest request){
        this.request = request ;
    }

    /**
     * To set draribex request result
     * @param result DraribexRequestResult
     */
    public void setResult(DraribexRequestResult result) {
        this.result = result;
    }

    /**
     * Set success
     *
     * @param success status
     */
    public void setSuccess(boolean success) {
        this.success = success;
    }
}
