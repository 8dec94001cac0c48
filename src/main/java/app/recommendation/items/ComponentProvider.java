/*
 * A Function0 whose invoke returns one object chosen by the kind fixed at construction. The object
 * may be a coroutine dispatcher or theme value read from a static field, a newly built mapper or
 * client, an OS build value, or Unit. Constructor-built kinds make new objects on every call, so
 * invoking the same provider twice gives two separate instances. Kinds that read an INSTANCE or
 * other static field return whatever that field holds at call time.
 */
package app.recommendation.items;

import android.os.Build;

import com.philips.cl.daconnect.DaIotConnect;
import com.philips.cl.daconnect.core.OsBuildInfo;
import com.philips.cl.daconnect.iot.mappers.BleToDomainMapper;
import com.philips.cl.daconnect.iot.mappers.ControlServiceRequestMapper;
import com.philips.cl.daconnect.iot.mappers.DeviceInvitationMapper;
import com.philips.cl.daconnect.iot.mappers.DeviceMigrationRequestMapper;
import com.philips.cl.daconnect.iot.mappers.DeviceProvisionConfigurationMapper;
import com.philips.cl.daconnect.iot.mappers.DeviceTaskScheduleParamsMapper;
import com.philips.cl.daconnect.iot.mappers.HomeInvitationMapper;
import com.philips.cl.daconnect.iot.mappers.KeyPairMapper;
import com.philips.cl.daconnect.iot.mappers.ProvisionTypeMapper;
import com.philips.cl.daconnect.iot.mappers.RoleMapper;
import com.philips.cl.daconnect.iot.mappers.SoftApMapper;
import com.philips.cl.daconnect.iot.mappers.StatusMapper;
import com.philips.cl.daconnect.iot.mappers.SupportedProvisionTypeMapper;
import com.philips.cl.daconnect.iot.mappers.TaskConfigurationMapper;
import com.philips.cl.daconnect.iot.mappers.TaskScheduleMapper;
import com.philips.cl.daconnect.iot.mappers.TemporaryProvisionClaimMapper;
import com.philips.cl.daconnect.iot.mappers.WifiProvisionTypeMapper;
import com.philips.cl.daconnect.notification.requestparams.UpdateNotificationConfigParams;
import com.philips.cl.daconnect.uikit.data.model.OsInfo;

import kotlinx.coroutines.debug.internal.DebugProbesImpl;

import lambdas.Function0;

import dispatchers.BlockingDispatcher;
import dispatchers.DefaultDispatcher;
import dispatchers.IoDispatcher;
import dispatchers.MainDispatcher;
import dispatchers.UnconfinedDispatcher;

import app.support.NetworkClient;

import ui.translations.StringResourceTranslations;

import kotlin.Unit;

import app.ui.theme.AppTheme;
import app.ui.theme.AppTypography;
import ui.theme.ThemeColors;
import app.theme.BorderTokens;
import app.theme.ShapeTokens;

// Supplies a different dependency for each kind
public final class ComponentProvider implements Function0
{
    public final int kind;
    
    public ComponentProvider(final int kind) {
        this.kind = kind;
    }
    
    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Any kind not listed, including negatives and values from 29 upward, returns
            // BorderTokens.INSTANCE.
            default: {
                return BorderTokens.INSTANCE;
            }
            case 28: {
                return ShapeTokens.INSTANCE;
            }
            case 27: {
                final OsBuildInfo instance = OsBuildInfo.INSTANCE;
                // Returns the device API level boxed as an Integer; kind 17 returns the same
                // value.
                return Build.VERSION.SDK_INT;
            }
            case 26: {
                final OsBuildInfo instance2 = OsBuildInfo.INSTANCE;
                // Returns the device maker string; kind 16 returns the same value.
                return Build.MANUFACTURER;
            }
            case 25: {
                // A new NetworkClient on every call.
                return new NetworkClient();
            }
            case 24: {
                return new StringResourceTranslations();
            }
            case 23: {
                // Kinds 19 to 23 each return one dispatcher singleton.
                return BlockingDispatcher.INSTANCE;
            }
            case 22: {
                return UnconfinedDispatcher.INSTANCE;
            }
            case 21: {
                return DefaultDispatcher.INSTANCE;
            }
            case 20: {
                return MainDispatcher.INSTANCE;
            }
            case 19: {
                return IoDispatcher.INSTANCE;
            }
            case 18: {
                // Returns the value of getDynamicAttach as it is.
                return DebugProbesImpl.getDynamicAttach();
            }
            case 17: {
                final OsInfo instance3 = OsInfo.INSTANCE;
                return Build.VERSION.SDK_INT;
            }
            case 16: {
                final OsInfo instance4 = OsInfo.INSTANCE;
                return Build.MANUFACTURER;
            }
            case 15: {
                // Kinds 12, 13 and 15 return static fields read when invoke runs.
                return ThemeColors.lightColors;
            }
            case 14: {
                // The static call runs again on each invoke.
                return UpdateNotificationConfigParams.noPropertySetMessage();
            }
            case 13: {
                return AppTypography.textStyles;
            }
            case 12: {
                return AppTheme.icons;
            }
            case 11: {
                // The factory is called each time invoke runs.
                return DaIotConnect.createLocalEventManager();
            }
            case 10: {
                return new RoleMapper();
            }
            case 9: {
                return new ControlServiceRequestMapper();
            }
            case 8: {
                return new DeviceMigrationRequestMapper();
            }
            case 7: {
                // Builds two objects: a new KeyPairMapper handed to a new
                // TemporaryProvisionClaimMapper.
                return new TemporaryProvisionClaimMapper(new KeyPairMapper());
            }
            case 6: {
                return new StatusMapper();
            }
            case 5: {
                return new DeviceInvitationMapper();
            }
            case 4: {
                return new HomeInvitationMapper();
            }
            case 3: {
                return new DeviceTaskScheduleParamsMapper();
            }
            case 2: {
                return new TaskScheduleMapper(new TaskConfigurationMapper());
            }
            case 1: {
                // Builds six new mappers per call. SupportedProvisionTypeMapper wraps SoftApMapper
                // and BleToDomainMapper, and is passed with ProvisionTypeMapper and
                // WifiProvisionTypeMapper to the outer mapper.
                return new DeviceProvisionConfigurationMapper(new SupportedProvisionTypeMapper(new SoftApMapper(), new BleToDomainMapper()), new ProvisionTypeMapper(), new WifiProvisionTypeMapper());
            }
            case 0: {
                // Kind 0 yields Unit rather than a dependency.
                return Unit.INSTANCE;
            }
        }
    }
}
