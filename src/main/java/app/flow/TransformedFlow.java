/*
 * Wraps an upstream FlowSource so that each collect call sends its values through a new
 * ChannelEmitter. That emitter combines the downstream emitter, the StoreTransform and a fresh
 * StateHolder. collect returns the suspend marker unchanged when upstream suspends, and
 * VoidResult.INSTANCE otherwise.
 */
package app.flow;

import async.Completion;

import functions.BinaryFunction;

import intrinsics.SuspendMarker;

import refs.StateHolder;

import results.VoidResult;

import store.StoreTransform;

public final class TransformedFlow implements FlowCollector {
    public final FlowCollector upstream;
    public final BinaryFunction transform;

    public TransformedFlow(FlowSource flowSource, StoreTransform storeTransform) {
        this.upstream = flowSource;
        this.transform = storeTransform;
    }

    @Override
    public final Object collect(Emitter emitter, Completion completion) {
        // A new holder for each collect call keeps separate collections from sharing transform
        // state.
        StateHolder stateHolder = new StateHolder();
        ChannelEmitter channelEmitter = new ChannelEmitter(stateHolder, emitter, this.transform);
        Object a = this.upstream.collect(channelEmitter, completion);
        return a == SuspendMarker.COROUTINE_SUSPENDED ? a : VoidResult.INSTANCE;
    }
}
