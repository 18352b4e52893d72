/*
 * Single Function1 that forwards its argument to one of three static MessageDao_Impl methods,
 * together with the captured MessageDao_Impl. The id fixed at construction picks the target: 0
 * passes the argument as a Continuation, while 1 and any other value pass it as an ArrayMap.
 */
package io.getstream.chat.android.offline.repository.domain.message.internal;

import androidx.collection.ArrayMap;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final /* synthetic */ class MessageDao_Impl$$ExternalSyntheticLambda0 implements Function1 {
    public final /* synthetic */ int $r8$classId;
    /**
     * Instance handed as the first argument to whichever target is chosen.
     */
    public final /* synthetic */ MessageDao_Impl f$0;

    public /* synthetic */ MessageDao_Impl$$ExternalSyntheticLambda0(MessageDao_Impl messageDao_Impl, int i) {
        this.$r8$classId = i;
        this.f$0 = messageDao_Impl;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Any id other than 0 or 1 falls through to the default target, so the id is never
        // rejected.
        switch (this.$r8$classId) {
            case 0:
                return MessageDao_Impl.$r8$lambda$zltOVxvgU2xencj_VtOy8pCp3Lw(this.f$0, (Continuation) obj);
            case 1:
                return MessageDao_Impl.$r8$lambda$ezzwLuwUDJbYfM3zaznsR3mhxIA(this.f$0, (ArrayMap) obj);
            default:
                return MessageDao_Impl.$r8$lambda$Urs5BijzpEnHFYAUypelcCs4J8k(this.f$0, (ArrayMap) obj);
        }
    }
}
