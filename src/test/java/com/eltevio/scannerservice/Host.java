package com.eltevio.scannerservice;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.provider.MediaStore;

import com.eltevio.scannersdk.scanner.ScannerManager;
import com.eltevio.scannersdk.scanner.SoftwareScanner;
import com.eltevio.scannersdk.scanner.UsbScanner;
import com.eltevio.scannersdk.scanner.softwarescanner.SoftwareScanner_H35;
import com.eltevio.scannersdk.scanner.usb.BarcodeReaderService;
import com.example.host.MediaStoreProvider;
import com.example.utils.SystemEventManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The host's part of a run, which Robolectric leaves to the caller: an "H-35" device with a
 * MediaStore and the vendor's system event service, services created and started when the app
 * asks for them, and ACTION_BIND bound to the running ScannerService. Used by the start
 * (StartApp) and the tests alike.
 */
public class Host {
    public static final String PACKAGE = "com.eltevio.scannerservice";
    public static final String ACTION_BIND = "com.eltevio.scannerservice.ACTION_BIND";

    public final Application app = RuntimeEnvironment.getApplication();
    /** The device's system event service, which it offers as "scanner_camera_switch". */
    public final SystemEventManager systemEvents = new SystemEventManager();
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private final Map<String, Integer> startIds = new HashMap<>();

    public Host() {
        // a new app process: the SDK's process-wide singletons would keep the last test's app
        for (Class<?> type : new Class<?>[]{ScannerManager.class, SoftwareScanner.class, SoftwareScanner_H35.class,
                UsbScanner.class, BarcodeReaderService.class}) {
            ReflectionHelpers.setStaticField(type, "INSTANCE", null);
        }
        ShadowBuild.setModel("H-35");
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        shadowOf(app).setSystemService("scanner_camera_switch", systemEvents);
        // as on Android, unbinding does not report the service as disconnected
        shadowOf(app).setUnbindServiceCallsOnServiceDisconnected(false);
    }

    /** Runs the main looper until nothing is due, then creates and starts the services asked for. */
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        for (Intent intent = shadowOf(app).getNextStartedService(); intent != null; intent = shadowOf(app).getNextStartedService()) {
            start(intent);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The last broadcast the app sent with this action. */
    public Intent lastBroadcast(String action) {
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        for (int i = sent.size() - 1; i >= 0; i--) {
            if (action.equals(sent.get(i).getAction())) {
                return sent.get(i);
            }
        }
        throw new AssertionError("no broadcast " + action);
    }

    @SuppressWarnings("unchecked")
    public <T extends Service> T service(Class<T> type) {
        ServiceController<? extends Service> controller = services.get(type.getName());
        return controller == null ? null : (T) controller.get();
    }

    public void stop(Class<? extends Service> type) {
        ServiceController<? extends Service> controller = services.remove(type.getName());
        if (controller != null) {
            controller.destroy();
        }
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent) {
        ComponentName component = intent.getComponent();
        if (component == null) {
            ResolveInfo info = app.getPackageManager().resolveService(intent, 0);
            component = new ComponentName(info.serviceInfo.packageName, info.serviceInfo.name);
        }
        ServiceController<? extends Service> controller = services.get(component.getClassName());
        if (controller == null) {
            try {
                Class<? extends Service> type = (Class<? extends Service>) Class.forName(component.getClassName());
                controller = Robolectric.buildService(type, intent);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            services.put(component.getClassName(), controller);
            // bound before onCreate: the service's SERVICE_STARTED broadcast makes clients bind at once
            if (controller.get() instanceof ScannerService) {
                Intent bind = new Intent(ACTION_BIND).setPackage(PACKAGE);
                shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, component, controller.get().onBind(bind));
            }
            controller.create();
        }
        if (ACTION_BIND.equals(intent.getAction())) {
            return; // Robolectric lists each bind among the started services
        }
        int startId = startIds.merge(component.getClassName(), 1, Integer::sum);
        controller.withIntent(intent).startCommand(0, startId);
    }
}
