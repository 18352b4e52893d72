package com.lanmemex.com.helperClasses;

/**
 * Wraps content that should be handled only once.
 */
public final class Event<T> {

    /**
     * Public and writable, so setting it to true by hand also suppresses the content.
     */
    public boolean hasBeenHandled;

    public final T content;

    public Event(T content) {
        this.content = content;
    }

    /**
     * Returns the content and prevents its use again.
     */
    public final T getContentIfNotHandled() {
        // The first call returns the content and every later call returns null, so callers must
        // handle null.
        if (hasBeenHandled) {
           return null;
        } else {
            hasBeenHandled = true;
            return content;
        }
    }

    /**
     * Returns the content whether or not it was handled, and leaves it unhandled.
     */
    public final T peekContent() {
        return content;
    }

}
