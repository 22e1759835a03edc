package notify;

import com.torvozo.common.component.notify.NotificationReceive;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * NotificationReceive's generated injector: fills the receiver's @Inject fields when a broadcast
 * arrives.
 */
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface AlarmEntryPoint {
    void injectNotificationReceive(NotificationReceive receiver);
}
