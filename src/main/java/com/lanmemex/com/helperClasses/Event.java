package com.lanmemex.com.helperClasses;

/**
 * Wraps content that should be handled only once.
 */
public final class Event {

    /**
     * Public and writable, so setting it to true by hand also suppresses the content.
     */
    public boolean hasBeenHandled;

    public final Resource content;

    public Event(Resource content) {
        this.content = content;
    }

    /**
     * Returns the content and prevents its use again.
     */
    public final Object getContentIfNotHandled() {
        // The first call returns the content and every later call returns null, so callers must
        // handle null.
        if (hasBeenHandled) {
           return null;
        } else {
            hasBeenHandled = true;
            return content;
        }
    }

}
