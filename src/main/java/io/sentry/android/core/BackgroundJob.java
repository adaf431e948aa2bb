/*
 * Runs a job off the main thread and hands the outcome to a callback. For kind 3 it asks the
 * guard's domain pool to resolve the entry path and records a resolved domain on the guard. It
 * then posts the result to the guard's main handler through MultiTask 8; every other kind saves an
 * image through SystemBridge.
 */
package io.sentry.android.core;

import app.auth.WebDomainGuard;
import app.auth.WebDomainGuardResult;
import app.auth.WebDomainGuardStatus;
import app.tasks2.MultiTask;

import java.util.Set;

/**
 * Background jobs that answer a callback on the main thread. Kind 3: the domain guard's choice for
 * an entry path (owner WebDomainGuard, name the entry path, payload the excluded origins).
 */
public final class BackgroundJob implements Runnable {
    public final int kind;
    public final Object owner;
    public final String name;
    public final Object payload;
    public final Object callback;

    public BackgroundJob(Object owner, String name, Object payload, Object callback, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.name = name;
        this.payload = payload;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 3: {
                WebDomainGuard guard = (WebDomainGuard) owner;
                WebDomainGuardResult result;
                try {
                    // resolve may block; an interrupt ends it with a CANCELLED result instead of
                    // an exception, so the callback is still answered.
                    result = guard.domainPool.resolve(name, (Set) payload);
                } catch (InterruptedException e) {
                    result = new WebDomainGuardResult(WebDomainGuardStatus.CANCELLED, null, 14);
                }
                // Only a RESOLVED result changes currentDomain; any other status keeps the
                // previous domain.
                if (result.status == WebDomainGuardStatus.RESOLVED) {
                    guard.currentDomain = result.selectedDomain;
                }
                // The callback runs on the main thread for every status, CANCELLED included.
                guard.mainHandler.post(new MultiTask(8, callback, result));
                return;
            }
            default:
                // Kind 5: SystemBridge's MediaStore image save (name the display name, payload the
                // mime/bytes pair).
                ((app.auth.SystemBridge) owner).saveToGallery(name, (kotlin.Pair) payload, callback);
                return;
        }
    }
}
