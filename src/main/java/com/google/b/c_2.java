/*
 * Maps a Status to an exception by its code: 8 gives b_2, any other code gives a_2, each built
 * from status.zzg().
 */
package com.google.b;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.StatusExceptionMapper;

public class c_2 implements StatusExceptionMapper {
    @Override
    public Exception getException(Status status) {
        if (status.getStatusCode() == 8) {
            return new b_2(status.zzg());
        }
        return new a_2(status.zzg());
    }
}
