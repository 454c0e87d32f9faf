/*
 * Base for RPC consumer adapters that keeps the RPC name and, by default, rejects null invocations
 * and null results.
 */
package com.gw.soa.rpc;

/**
 * RPC 消费端适配器
 */
public abstract class GiRpcConsumerAdapter {

    protected final String rpcName;

    public GiRpcConsumerAdapter(String rpcName) {
        this.rpcName = rpcName;
    }

    protected boolean beforeInvoke(Object invocation) {
        return invocation != null;
    }

    protected boolean afterInvoke(Object result) {
        return result != null;
    }
}
