package androidx.datastore.core;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the activity_task_actions_dialog layout (the task actions dialog): scope is the root,
 * consumeMessage the "report breakdown" action, messageQueue the "report delay" action and
 * remainingMessages the title. The last constructor argument names the layout's place in the
 * app's binding list and is not kept.
 */
public final class SimpleActor implements ViewBinding {
    @NonNull
    public final ConstraintLayout scope;
    @NonNull
    public final TextView consumeMessage;
    @NonNull
    public final TextView messageQueue;
    @NonNull
    public final TextView remainingMessages;

    public SimpleActor(@NonNull ConstraintLayout scope, @NonNull TextView consumeMessage,
                       @NonNull TextView messageQueue, @NonNull TextView remainingMessages, int kind) {
        this.scope = scope;
        this.consumeMessage = consumeMessage;
        this.messageQueue = messageQueue;
        this.remainingMessages = remainingMessages;
    }

    @Override
    @NonNull
    public View getRoot() {
        return scope;
    }
}
