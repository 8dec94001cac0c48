/*
 * Builds IoT mappers on demand. Each instance is a Function0 bound to one IoTMappers holder and a
 * fixed id, and invoke constructs a new mapper whose dependency it takes from the holder's
 * roleMapper, statusMapper or homeMemberMapper through getValue.
 */
package app.provision;

import com.philips.cl.daconnect.iot.mappers.DeviceMapper;
import com.philips.cl.daconnect.iot.mappers.DeviceMigrationResponseMapper;
import com.philips.cl.daconnect.iot.mappers.DeviceUserMapper;
import com.philips.cl.daconnect.iot.mappers.HomeMapper;
import com.philips.cl.daconnect.iot.mappers.HomeMemberMapper;
import com.philips.cl.daconnect.iot.mappers.IoTMappers;
import com.philips.cl.daconnect.iot.mappers.PairingClaimMapper;
import com.philips.cl.daconnect.iot.mappers.PairingClaimStateMapper;
import com.philips.cl.daconnect.iot.mappers.RoleMapper;
import com.philips.cl.daconnect.iot.mappers.StatusMapper;

import lambdas.Function0;

public final class MappersProvider implements Function0 {
    /**
     * This is set at construction and never changed. The values 0 to 5 each pick one mapper, and
     * any other value reaches the default case.
     */
    public final int id;
    public final IoTMappers mappers;

    public MappersProvider(IoTMappers iotMappers, int id) {
        this.id = id;
        this.mappers = iotMappers;
    }

    @Override
    public final Object invoke() {
        // The id selects which mapper this provider builds
        switch (this.id) {
            // Each invoke builds a fresh mapper, so callers that want one shared instance have to
            // keep the result. Only the dependency is shared, through the holder.
            case 0:
                return new DeviceMapper((RoleMapper) this.mappers.roleMapper.getValue());
            case 1:
                return new DeviceUserMapper((RoleMapper) this.mappers.roleMapper.getValue());
            case 2:
                return new DeviceMigrationResponseMapper((RoleMapper) this.mappers.roleMapper.getValue());
            case 3:
                return new PairingClaimMapper((StatusMapper) this.mappers.statusMapper.getValue());
            case 4:
                return new PairingClaimStateMapper((StatusMapper) this.mappers.statusMapper.getValue());
            case 5:
                return new HomeMapper((HomeMemberMapper) this.mappers.homeMemberMapper.getValue());
            // Every id outside 0 to 5, such as 6 or -1, yields a HomeMemberMapper, the same type
            // that case 5 pulls from homeMemberMapper.
            default:
                return new HomeMemberMapper((RoleMapper) this.mappers.roleMapper.getValue());
        }
    }
}
