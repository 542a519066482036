/*
 * Stores the context, router and plugin info the framework passes to onPluginLoaded, builds a
 * class-keyed service map through ServiceRegistrar, then loads the named native library. The map
 * stays null until onPluginLoaded runs, so getInterface must not be called before then.
 */
package com.alibaba.wireless.security.miscplugin;

import android.content.Context;

import com.alibaba.wireless.security.framework.IRouterComponent;
import com.alibaba.wireless.security.framework.ISGPluginInfo;
import com.alibaba.wireless.security.open.SecException;
import com.alibaba.wireless.security.open.initialize.ISecurityGuardPlugin;

import java.util.HashMap;

public class SecurityGuardMiscPlugin implements ISecurityGuardPlugin {
	private HashMap interfaces = null;
	private Context context = null;
	private IRouterComponent router = null;
	private ISGPluginInfo pluginInfo = null;
	

	private void initServices() {
		interfaces = new HashMap();
		ServiceRegistrar registrar = new ServiceRegistrar();
		registrar.register(interfaces, this, context);
	}

	@Override
	public Context getContext() {
		return context;
	}

	/**
	 * Returns null for a null class, an unregistered class, or a stored object that is not an
	 * instance of the requested class.
	 */
	public Object getInterface(Class cls) {
		if( cls == null ) {
			return null;
		}
		Object service = interfaces.get(cls);
		if( service == null ) {
			return null;
		}
		if( cls.isAssignableFrom(service.getClass()) ) {
			return service;
		}
		return null;
	}

	@Override
	public IRouterComponent getRouter() {
		return this.router;
	}
	
	public ISGPluginInfo getSGPluginInfo(){
		return this.pluginInfo;
	}

	public IRouterComponent onPluginLoaded(Context context, IRouterComponent router, ISGPluginInfo pluginInfo,String libName, Object... initData) throws SecException {
		this.context = context;
		this.router = router;
		this.pluginInfo = pluginInfo;
		// Services are registered before the library loads, so the map is built even when loading
		// fails with SecException 103.
		initServices();
		try {
			System.loadLibrary(libName);
		} catch (Throwable tr) {
			throw new SecException(103);
		}
		return router;

	}
}
