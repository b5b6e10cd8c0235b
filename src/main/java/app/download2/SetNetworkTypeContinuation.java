/*
 * Keeps the manager, a NetworkSetting and a mutex across suspensions of
 * DownloadManager.setNetworkType. Resuming stores the value, sets label's sign bit and re-enters
 * setNetworkType with a null setting, so the setting comes from here.
 */
package app.download2;

import settings.NetworkSetting;

public final class SetNetworkTypeContinuation extends xm.c_2 {
    public DownloadManager spilled;
    public NetworkSetting config;
    public fq.d_2 mutex;
    public Object result;
    public int label;
    public final DownloadManager manager;

    public SetNetworkTypeContinuation(DownloadManager manager, vm.e_2 completion) {
        super(completion);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.manager.setNetworkType(null, this);
    }
}
