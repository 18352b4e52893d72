/*
 * Single Function1 that forwards a captured MessageDao_Impl and List to one of three static
 * MessageDao_Impl methods, chosen by the id fixed at construction; 0 and 1 pick their own targets,
 * every other value the default one.
 */
package io.getstream.chat.android.offline.repository.domain.message.internal;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final /* synthetic */ class MessageDao_Impl$$ExternalSyntheticLambda1 implements Function1 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ List f$1;
    public final /* synthetic */ MessageDao_Impl f$0;

    public /* synthetic */ MessageDao_Impl$$ExternalSyntheticLambda1(MessageDao_Impl messageDao_Impl, List list, int i) {
        this.$r8$classId = i;
        this.f$0 = messageDao_Impl;
        this.f$1 = list;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.$r8$classId;
        List list = this.f$1;
        MessageDao_Impl messageDao_Impl = this.f$0;
        // The argument is cast to Continuation before the switch, so any other argument type fails
        // with ClassCastException whatever the id is.
        Continuation continuation = (Continuation) obj;
        // Every branch receives the same three values; only the target method changes.
        switch (i) {
            case 0:
                return MessageDao_Impl.$r8$lambda$M5o4C_AFpsU1e_iJ07A_yprpHkI(messageDao_Impl, list, continuation);
            case 1:
                return MessageDao_Impl.$r8$lambda$q4AgUmUFmvZjOPSljiMCpGhYalI(messageDao_Impl, list, continuation);
            default:
                return MessageDao_Impl.$r8$lambda$OzY5JQI8Je5ufCVJ0rvcAngHF_8(messageDao_Impl, list, continuation);
        }
    }
}
