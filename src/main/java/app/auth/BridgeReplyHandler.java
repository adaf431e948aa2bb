/*
 * Callback that turns a finished result into a reply message and posts it to a bridge peer, tagged
 * with the request id it answers. kind is fixed at construction and picks which reply builder runs
 * and how a failed post is treated. Each branch returns Unit.INSTANCE, so the caller sees no
 * difference between success and failure.
 */
package app.auth;

import android.util.Log;
import io.sentry.BridgeController;
import m5.Failure;
import m5.ResultUtils;
import kotlin.Unit;
import app.bridge2.Peer;
import kotlin.jvm.functions.Function1;

public final class BridgeReplyHandler implements Function1 {
        // 0: system reply ignoring failures, 1: remote config reply, otherwise: system reply with logging
        public final int kind;
        /**
         * Receives the string form of each built reply through postMessage.
         */
        public final Peer commController;
        /**
         * Handed to the reply builder together with every result.
         */
        public final String requestId;

        public BridgeReplyHandler(BridgeController replyBuilder, Peer commController, String requestId, int kind) {
            this.kind = kind;
            this.commController = commController;
            this.requestId = requestId;
        }

        /**
         * reply is cast to the type kind expects. A wrong type throws ClassCastException before any
         * try block.
         */
        @Override
        public final Object invoke(Object reply) {
            switch (kind) {
                case 0: {
                    // Any failure while building or posting is swallowed with no log.
                    // result.getClass() still throws NullPointerException for a null reply, before
                    // the try is entered.
                    final SystemResult result = (SystemResult) reply;
                    result.getClass();

                    try {
                        commController.postMessage(BridgeController.systemReply(this.requestId, result).toString());

                    } catch (Throwable ignored) {
                    }
                    return Unit.INSTANCE;
                }
                case 1: {
                    final RemoteConfigSnapshot remoteConfigSnapshot = (RemoteConfigSnapshot) reply;
                    Object outcome;
                    // The call's outcome becomes Unit or a Failure. A non-null exception from
                    // ResultUtils.exceptionOf triggers a fixed warning, and the exception itself
                    // is not logged.
                    try {
                        commController.postMessage(BridgeController.remoteConfigReply(this.requestId, remoteConfigSnapshot).toString());
                        outcome = Unit.INSTANCE;
                    } catch (Throwable thrown) {
                        outcome = new Failure(thrown);
                    }
                    if (ResultUtils.exceptionOf(outcome) != null) {
                        Log.w("AlneVan/Bridge", "Unable to reply with remote config");
                    }
                    return Unit.INSTANCE;
                }
                default: {
                    final SystemResult result = (SystemResult) reply;
                    Object outcome;
                    // Works like case 1 but for system results. A null reply is not checked first,
                    // so it reaches the builder inside the try.
                    try {
                        commController.postMessage(BridgeController.systemReply(this.requestId, result).toString());
                        outcome = Unit.INSTANCE;
                    } catch (Throwable thrown) {
                        outcome = new Failure(thrown);
                    }
                    if (ResultUtils.exceptionOf(outcome) != null) {
                        Log.w("AlneVan/Bridge", "Unable to reply to system request");
                    }
                    return Unit.INSTANCE;
                }
            }
        }
    }
