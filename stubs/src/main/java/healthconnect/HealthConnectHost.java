package healthconnect;

import android.content.Context;
import android.content.pm.PackageManager;
import android.health.connect.aidl.IChangeLogsResponseCallback;
import android.health.connect.aidl.IGetChangeLogTokenCallback;
import android.health.connect.aidl.IHealthConnectService;
import android.health.connect.aidl.IReadRecordsResponseCallback;
import android.health.connect.aidl.ReadRecordsRequestParcel;
import android.health.connect.aidl.ReadRecordsResponseParcel;
import android.health.connect.aidl.RecordsParcel;
import android.health.connect.changelog.ChangeLogTokenResponse;
import android.health.connect.changelog.ChangeLogsRequest;
import android.health.connect.changelog.ChangeLogsResponse;
import android.health.connect.internal.datatypes.RecordInternal;
import android.os.Process;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

/**
 * Stand-in for the device's Health Connect, as the framework's "healthconnect" system service that
 * the Health Connect client talks to on Android 14 and later (Robolectric has none): a change log of
 * the records the device's health apps write to it, whose tokens are positions in the log, read by
 * type and app. The launcher registers it with the host's service manager (HealthApps).
 */
public final class HealthConnectHost {
    private static final List<RecordInternal<?>> LOG = new CopyOnWriteArrayList<>();

    private HealthConnectHost() {
    }

    /**
     * The service, for the app, which is granted the read permissions its manifest asks for, as
     * after the member allowed them.
     */
    public static IHealthConnectService open(Context app) throws PackageManager.NameNotFoundException {
        String[] requested = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        for (String permission : requested == null ? new String[0] : requested) {
            if (permission.startsWith("android.permission.health.")) {
                app.getPackageManager().grantRuntimePermission(app.getPackageName(), permission, Process.myUserHandle());
            }
        }
        Class<IHealthConnectService> type = IHealthConnectService.class;
        return (IHealthConnectService) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            switch (method.getName()) {
                case "getChangeLogToken":
                    ((IGetChangeLogTokenCallback) args[2]).onResult(new ChangeLogTokenResponse(String.valueOf(LOG.size())));
                    return null;
                case "getChangeLogs":
                    int from = Integer.parseInt(((ChangeLogsRequest) args[1]).getToken());
                    ((IChangeLogsResponseCallback) args[2]).onResult(new ChangeLogsResponse(
                            new RecordsParcel(LOG.stream().skip(from).collect(Collectors.toList())), List.of(), String.valueOf(LOG.size()), false));
                    return null;
                case "readRecords":
                    ReadRecordsRequestParcel request = (ReadRecordsRequestParcel) args[1];
                    List<RecordInternal<?>> found = LOG.stream().filter(record -> record.getRecordType() == request.getRecordType()
                            && (request.getPackageFilters().isEmpty() || request.getPackageFilters().contains(record.getPackageName())))
                            .collect(Collectors.toList());
                    // pages of the request's size, whose tokens are positions in the records found
                    int start = (int) Math.max(0, request.getPageToken()), end = Math.min(found.size(), start + request.getPageSize());
                    ((IReadRecordsResponseCallback) args[2]).onResult(new ReadRecordsResponseParcel(
                            new RecordsParcel(found.subList(start, end)), end < found.size() ? end : -1));
                    return null;
                case "hashCode":
                    return System.identityHashCode(proxy);
                case "equals":
                    return proxy == args[0];
                case "toString":
                    return "Health Connect";
                default:
                    throw new UnsupportedOperationException(method.getName());
            }
        });
    }

    /** A record a health app writes to Health Connect. */
    public static void write(RecordInternal<?> record) {
        LOG.add(record);
    }

    /** Forgets every record (a new device). */
    public static void reset() {
        LOG.clear();
    }
}
