/*
 * Turns an array of network responses into a list of domain objects, picking the response kind
 * from the constructor's type. Task schedules are rebuilt field by field with the client's
 * configuration mapper and each is wrapped together with itemId. Device users and home members get
 * their role from RoleMapper and use itemId as their device or home id. The itemId given at
 * construction is shared by every element of every call.
 */
package app.callbacks2

import com.philips.cl.daconnect.core.device.DeviceId
import com.philips.cl.daconnect.core.member.UserId
import com.philips.cl.daconnect.iot.IoTServiceClient
import com.philips.cl.daconnect.iot.mappers.RoleMapper
import com.philips.cl.daconnect.iot.model.DeviceTaskSchedule
import com.philips.cl.daconnect.iot.model.DeviceUser
import com.philips.cl.daconnect.iot.model.HomeId
import com.philips.cl.daconnect.iot.model.HomeMember
import com.philips.cl.daconnect.iot.model.HomeMemberId
import com.philips.cl.daconnect.iot.model.TaskConfiguration
import com.philips.cl.daconnect.iot.model.TaskSchedule
import com.philips.cl.daconnect.iot.model.TaskScheduleId
import com.philips.cl.daconnect.iot.response.DeviceUserResponse
import com.philips.cl.daconnect.iot.response.HomeMemberResponse
import com.philips.cl.daconnect.iot.response.TaskScheduleResponse
import functional.Mapper

class ResponseMapper(
    private val iotServiceClient: IoTServiceClient,
    private val itemId: String,
    private val type: Int
) : Mapper<Any, Any> {

    /**
     * Only 0 and 1 are named here; every other type value is read as home members.
     */
    private companion object {
        const val TASK_SCHEDULES = 0
        const val DEVICE_USERS = 1
    }

    /**
     * The input must be an array of the kind that type selects, or the cast throws; an empty array
     * yields an empty list.
     */
    override fun apply(o: Any): Any {
        return when (type) {
            TASK_SCHEDULES -> {
                (o as Array<TaskScheduleResponse>).map {
                    // A missing portName becomes "Control"; the configuration mapper's result is
                    // cast to TaskConfiguration, so any other result type throws.
                    TaskSchedule(
                        id = TaskScheduleId(it.id),
                        friendlyName = it.friendlyName,
                        startTime = it.startTime,
                        configuration = iotServiceClient.mappers.taskScheduleMapper.value.configurationMapper.toDomainModel(
                            it.taskConfigurationResponse
                        ) as TaskConfiguration,
                        portName = it.portName ?: "Control",
                        commandResponse = it.taskCommandResponse
                    )
                }.map { DeviceTaskSchedule(it, itemId) }
            }
            DEVICE_USERS -> {
                (o as Array<DeviceUserResponse>).map {
                    // The deviceUserMapper only serves as the run receiver; every field still
                    // comes from the response element it, and itemId is passed through DeviceId
                    // before its value is stored.
                    iotServiceClient.mappers.deviceUserMapper.value.run {
                        DeviceUser(
                            id = UserId(it.id),
                            nickname = it.nickname,
                            me = it.me,
                            role = RoleMapper.toRole(
                                it.roleResponse
                            ),
                            name = it.name,
                            deviceId = DeviceId(itemId).value
                        )
                    }
                }
            }
            else -> {
                (o as Array<HomeMemberResponse>).map {
                    // As with device users, the mapper is just the receiver; itemId goes through
                    // HomeId and its value becomes homeId.
                    iotServiceClient.mappers.homeMemberMapper.value.run {
                        HomeMember(
                            id = HomeMemberId(it.id),
                            nickname = it.nickname,
                            me = it.me,
                            role = RoleMapper.toRole(
                                it.roleResponse
                            ),
                            name = it.name,
                            homeId = HomeId(itemId).value
                        )
                    }
                }
            }
        }
    }
}
