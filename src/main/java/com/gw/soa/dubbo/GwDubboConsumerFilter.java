/*
 * Dubbo consumer filter that, for each outgoing call, checks the inherited beforeInvoke hook,
 * attaches two authorization values to the current RpcContext, and forwards the call only when
 * that hook returned true. The result is returned only when afterInvoke accepts it.
 */
package com.gw.soa.dubbo;

import com.gw.soa.rpc.GiRpcConsumerAdapter;

import java.util.HashMap;
import java.util.Map;

import org.apache.dubbo.common.extension.Activate;
import org.apache.dubbo.rpc.Filter;
import org.apache.dubbo.rpc.Invocation;
import org.apache.dubbo.rpc.Invoker;
import org.apache.dubbo.rpc.Result;
import org.apache.dubbo.rpc.RpcContext;
import org.apache.dubbo.rpc.RpcException;

/**
 * Dubbo 消费端过滤器
 */
@Activate(group = "consumer")
public class GwDubboConsumerFilter extends GiRpcConsumerAdapter implements Filter {

    public static final String Config_Name = "gwDubboConsumerFilter";


    public GwDubboConsumerFilter() {
        super("dubbo");
    }


    @Override
    public Result invoke(Invoker<?> invoker, Invocation invocation) throws RpcException {

        boolean before = beforeInvoke(invocation);

        // 附加认证信息到 RPC 上下文
        Map<String, String> map = new HashMap<>();
        // Each value is read from a system property, and the built-in default is used when the
        // property is not set.
        map.put("Authorization33", System.getProperty("gw.soa.authorization33", "Bearer abc333333333333"));

        // The values go on the thread's current context, so they are carried with the invocation
        // made below.
        map.forEach(RpcContext.getContext()::setAttachment);
        RpcContext.getContext().setAttachment("Authorization3", System.getProperty("gw.soa.authorization3", "Bearer abc333"));

        if (before) {
            Result result = invoker.invoke(invocation);

            if (afterInvoke(result)) {
                return result;
            }
        }
        return null;
    }


}
