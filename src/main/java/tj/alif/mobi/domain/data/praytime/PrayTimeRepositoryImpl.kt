/*
 * Serves daily prayer times and Ramadan suhur and iftar times, caching them in database rows keyed
 * by date strings and starting or stopping reminders through RemindersManager. Today's prayer time
 * is read by first running the reminder schedule, then reading the cache, then falling back to the
 * API and writing the result back. State shared across methods lives in SharedPreferences:
 * prayTimeStatus gates scheduling, prayTimeNotification holds the enabled types as a comma list,
 * prayScheduleData holds the last fetched date, and ramadanNotificationState gates Ramadan
 * reminders. Reminder IDs are hash codes of time models or of date-plus-time strings, so
 * cancelling one means rebuilding the same hash from equal data.
 */
package tj.alif.mobi.domain.data.praytime

import android.content.SharedPreferences
import com.google.gson.GsonBuilder
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.LocalTime
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import timber.log.Timber
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.json.JSONObject
import tj.alif.core.common.RamadanTimeData
import tj.alif.core.common.RamadanTimeNotificationStateData
import tj.alif.mobi.core.common.extensions.toTime
import tj.alif.mobi.core.common.helpers.PreferenceHelper
import tj.alif.mobi.core.common.helpers.PreferenceHelper.changeStatePrayTimePush
import tj.alif.mobi.core.common.helpers.PreferenceHelper.cityId
import tj.alif.mobi.core.common.helpers.PreferenceHelper.prayScheduleData
import tj.alif.mobi.core.common.helpers.PreferenceHelper.prayTimeCity
import tj.alif.mobi.core.common.helpers.PreferenceHelper.prayTimeNotification
import tj.alif.mobi.core.common.helpers.PreferenceHelper.prayTimeStatus
import tj.alif.mobi.core.common.helpers.PreferenceHelper.ramadanNotificationState
import tj.alif.mobi.core.common.helpers.PreferenceHelper.ramadanTimeShowed
import tj.alif.mobi.core.common.helpers.PreferenceHelper.takePrayTimePushState
import tj.alif.mobi.core.common.remote.Resource
import tj.alif.mobi.core.database.dao.PrayTimeDao
import tj.alif.mobi.core.database.dao.RamadanTimeDao
import tj.alif.mobi.core.database.entity.PrayTimeEntity
import tj.alif.mobi.core.database.entity.RamadanTimeDayEntity
import tj.alif.mobi.core.database.entity.toData
import tj.alif.mobi.core.domain.R
import tj.alif.mobi.core.localstorage.utils.RemindersManager
import tj.alif.mobi.core.model.common.DuaData
import tj.alif.mobi.core.model.praytime.CitiesModel
import tj.alif.mobi.core.model.praytime.PrayTimeModel
import tj.alif.mobi.core.model.praytime.PrayTimePayload
import tj.alif.mobi.core.model.praytime.TestModel
import tj.alif.mobi.core.model.praytime.UpdateCityModel
import tj.alif.mobi.core.model.praytime.response.RamadanTimeResponse
import tj.alif.mobi.core.network.extensions.toJsonRequestBody
import tj.alif.mobi.core.network.retrofit.PrayTimeApi

class PrayTimeRepositoryImpl @Inject constructor(
    private val prayTimeApi: PrayTimeApi,
    private val prayTimeDao: PrayTimeDao,
    private val defaultPrefs: SharedPreferences,
    private val ramadanTimeDao: RamadanTimeDao,
    private val remindersManager: RemindersManager
) : PrayTimeRepository {

    /**
     * Converts by writing the payload to JSON with Gson and reading it back as the entity class,
     * so fields are matched by their JSON names rather than copied one by one.
     */
    private fun asInternalModel(payload: PrayTimePayload): PrayTimeEntity {
        val gson = GsonBuilder().create()
        val payloadJson = gson.toJson(payload)
        return gson.fromJson(payloadJson, PrayTimeEntity::class.java).copy()
    }

    /**
     * Same JSON round trip in reverse; getPrayTime uses it to turn a cached row into a payload.
     */
    private fun asExternalModel(entity: PrayTimeEntity): PrayTimePayload {
        val gson = GsonBuilder().create()
        val entityJson = gson.toJson(entity)
        val response = gson.fromJson(entityJson, PrayTimePayload::class.java).copy()
        return response
    }

    /**
     * Text emitted by getDuaData when a Ramadan day matches the time ten minutes ago.
     */
    private val iftarDua =
        "Allohumma laka sumtu va bika aamantu va a\u02bclayka tavakkaltu va a\u02bclaa rizqika aftartu," + " fag\u2018firliy ma qoddamtu va maa axxortu birohmatika yaa arhamar roohimiyn."

    /**
     * Text emitted by getDuaData when no Ramadan day matches that time.
     */
    private val suhurDua = "Navaytu an asuvma sovma shahri ramazona" + " minal fajri ilal mag\u2018ribi, xolisan lillahi ta\u02bcaalaa"

    /**
     * Both strings are parsed with the same pattern, so both land on the same base day and only
     * the time of day is compared. The result is in milliseconds: now 14:00:00 and prayTime
     * "15:30:00" give 5,400,000. A parse failure returns -1, which callers treat as a time already
     * passed because they only act on values above 0.
     */
    private fun getDifferenceInMinute(prayTime: String): Long {
        return try {
            val format = SimpleDateFormat("HH:mm:ss")
            val currentTime = format.parse(format.format(Date())) as Date
            val localPrayTime = format.parse(prayTime) as Date
            localPrayTime.time - currentTime.time
        } catch (e: Exception) {
            -1
        }
    }

    override fun getTodayPrayTime(): Flow<Result<PrayTimePayload>> {
        return flow {
            // The same dd-MM-yyyy pattern is used for the dates that setPrayTimeSchedule requests.
            val currentDate = SimpleDateFormat("dd-MM-yyyy").format(Date())

            // Runs before the cache check on every collection and may fetch and write rows, so the
            // cache is read after it (a row it wrote is not inserted again).
            setPrayTimeSchedule()
            val prayEntity = prayTimeDao.getPrayTime(currentDate)

            if (prayEntity != null) {
                val prayData = PrayTimePayload(
                    cityId = prayEntity.cityId,
                    date = prayEntity.date,
                    cityName = prayEntity.cityName,
                    country = prayEntity.country,
                    times = prayEntity.times
                )
                emit(Result.success(prayData))
            } else {
                // Cache miss path. JSONObject.put with a null value removes the key, so a null
                // cityId leaves no cityId in the body and only autoDetect is sent.
                val json = JSONObject()

                val cityId = defaultPrefs.cityId
                json.put("cityId", cityId)
                json.put("date", currentDate)

                if (cityId.isNullOrEmpty()) {
                    json.put("autoDetect", true)
                }

                val response = prayTimeApi.getPrayTimeAsync(json.toJsonRequestBody()).await().body()

                // A null body or payload emits nothing, so the flow completes without a value
                // instead of failing.
                response?.payload?.let {
                    prayTimeDao.updatePrayTime(
                        PrayTimeEntity(
                            cityId = it.cityId,
                            date = it.date,
                            cityName = it.cityName,
                            country = it.country,
                            times = it.times
                        )
                    )

                    emit(Result.success(it))
                }
            }
        }.catch {
            // The catch sits upstream of flowOn, so failures from the DAO, the API call or await
            // on the IO dispatcher all become a failed Result.
            todayPrayTimeError(it)
        }.flowOn(Dispatchers.IO)
    }

    // Schedules reminders for today and tomorrow unless tomorrow is already scheduled
    private suspend fun setPrayTimeSchedule() {
        // coroutineScope returns only after both async children finish, so the caller's cache read
        // sees their writes. A failure in one child cancels the other and is rethrown here, even
        // though neither Deferred is awaited.
        coroutineScope {
            // updatePrayTimeToggles sets 1 when reminders are switched on and 2 when they are off;
            // any value other than 1 skips scheduling.
            if (defaultPrefs.prayTimeStatus == 1) {
                val currentDate =
                    SimpleDateFormat("dd-MM-yyyy").format(Date())

                val calendar = Calendar.getInstance().apply { add(Calendar.DATE, 1) }

                val nextDate =
                    SimpleDateFormat("dd-MM-yyyy").format(calendar.time)

                val lastDate = defaultPrefs.prayScheduleData

                // If prayScheduleData already equals tomorrow's string, no request is made.
                // updatePrayTimeToggles clears it to "" so the next call fetches both days again.
                if (lastDate != nextDate) {
                    // The second argument, 1 for today and 2 for tomorrow, picks the branch in
                    // setNotification and is passed on to remindersManager.start.
                    async { setNotification(currentDate, 1) }
                    async { setNotification(nextDate, 2) }
                }
            }
        }
    }

    /**
     * Fetches one day, stores the row, records the date and city in preferences, then starts
     * reminders for the enabled types. Any non-200 result changes nothing, so prayScheduleData
     * keeps its old value and the next schedule call requests again.
     */
    suspend fun setNotification(date: String, differenceDay: Int) {
        val cityId = defaultPrefs.cityId

        val jsonObj = JSONObject()
        jsonObj.put("cityId", cityId)
        jsonObj.put("date", date)

        if (cityId.isNullOrEmpty()) {
            jsonObj.put("autoDetect", true)
        }

        // setPrayTimesNotification stores types joined with ", ", so spaces are stripped before
        // splitting. A missing preference yields an empty list, and no reminders start.
        val pushList = defaultPrefs.prayTimeNotification?.replace(" ", "")?.split(",")
            ?: emptyList()

        val response = prayTimeApi.getPrayTimeAsync(jsonObj.toJsonRequestBody()).await()

        val body = response.body()
        if (body != null && body.code == 200) {
            val payload = body.payload

            prayTimeDao.updatePrayTime(
                PrayTimeEntity(
                    cityId = payload.cityId,
                    date = payload.date,
                    cityName = payload.cityName,
                    country = payload.country,
                    times = payload.times
                )
            )

            defaultPrefs.prayScheduleData = body.payload.date
            // The returned city is saved, so after an autoDetect request later requests send this
            // cityId instead of autoDetect.
            defaultPrefs.cityId = body.payload.cityId
            defaultPrefs.prayTimeCity = body.payload.cityName

            // For today every enabled type is started whatever the hour. For the other day a type
            // is started only when its time of day is still ahead of now. The reminder ID is
            // model.hashCode(), so stopping it needs an equal model.
            for (model in body.payload.times) {
                if (differenceDay == 1) {
                    if (pushList.contains(model.type)) {
                        remindersManager.start(
                            model.time.toTime(), model.hashCode(), differenceDay, false, model.name
                        )
                    }
                } else if (pushList.contains(model.type)
                    && getDifferenceInMinute(model.time.toTime() + ":00") > 0
                ) {
                    remindersManager.start(
                        model.time.toTime(), model.hashCode(), differenceDay, false, model.name
                    )
                }
            }
        }
    }

    /**
     * Cache hit marks each time as enabled when its type is in the stored comma list; a missing
     * list marks all times as disabled. A miss calls the API with the caller's params and does not
     * store the result. A missing body or payload yields empty strings and an empty times list
     * instead of throwing.
     */
    override suspend fun getNextPrayTime(
        params: JSONObject, date: String, today: Boolean
    ): PrayTimePayload {
        val prayEntity = prayTimeDao.getPrayTime(date)

        val pushList = defaultPrefs.prayTimeNotification?.replace(" ", "")?.split(",")

        // With no cached row the comparison is against null and is false, so the API branch runs;
        // otherwise prayEntity is smart-cast to non-null.
        return if (date == prayEntity?.date) {
            PrayTimePayload(
                cityId = prayEntity.cityId,
                date = prayEntity.date,
                cityName = prayEntity.cityName,
                country = prayEntity.country,
                times = prayEntity.times.map { it.copy(isPushEnabled = pushList?.contains(it.type) == true) })
        } else {
            val response =
                prayTimeApi.getPrayTimeAsync(params.toJsonRequestBody()).await().body()
            PrayTimePayload(
                cityId = response?.payload?.cityId ?: "",
                date = response?.payload?.date ?: "",
                cityName = response?.payload?.cityName ?: "",
                country = response?.payload?.country ?: "",
                times = response?.payload?.times?.map {
                    it.copy(isPushEnabled = pushList?.contains(it.type) == true)
                } ?: emptyList(),
            )
        }
    }

    /**
     * On a cache hit, the enabled state of each time comes from takePrayTimePushState per type. On
     * a miss with today set to true, the fetched result is neither stored nor emitted, so the flow
     * completes empty. There is no catch here, so exceptions reach the collector.
     */
    override fun getPrayTime(
        params: JSONObject, date: String, today: Boolean
    ): Flow<Resource<PrayTimeModel>> {
        return flow {
            val prayEntity = prayTimeDao.getPrayTime(date)

            if (date == prayEntity?.date) {
                val response = asExternalModel(prayEntity)
                val times = response.times.map {
                    it.copy(
                        isPushEnabled = defaultPrefs.takePrayTimePushState(
                            it.type
                        )
                    )
                }
                emit(Resource.Success(PrayTimeModel(200, "", response.copy(times = times))))
            } else {
                val response = prayTimeApi.getPrayTimeAsync(params.toJsonRequestBody()).await()
                if (!today) {
                    response.body()?.payload?.let {
                        prayTimeDao.updatePrayTime(asInternalModel(it))
                        val times = it.times.map { model ->
                            model.copy(
                                isPushEnabled = defaultPrefs.takePrayTimePushState(model.type)
                            )
                        }
                        // body() here is the same body whose payload reached this block. The
                        // emitted model keeps the response's other fields and replaces only the
                        // times.
                        emit(Resource.Success(response.body()!!.copy(payload = it.copy(times = times))))
                    }
                }
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Returns the body of getBalanceAsync as CitiesModel, or null when the response has no body.
     */
    override suspend fun getCities(): CitiesModel? {
        val response = prayTimeApi.getBalanceAsync().await().body()
        return response
    }

    override suspend fun updateCity(params: JSONObject): UpdateCityModel? {
        val response = prayTimeApi.updateCityAsync(params.toJsonRequestBody()).await().body()
        // deletePrayTime runs whatever the response is, including a null body.
        prayTimeDao.deletePrayTime()
        return response
    }

    override fun changePrayTimeStatus(status: Int) {
        defaultPrefs.prayTimeStatus = status
    }

    override suspend fun updatePrayTimeToggles(status: Boolean) {
        // Clearing the last scheduled date makes the lastDate != nextDate check in
        // setPrayTimeSchedule pass.
        defaultPrefs.prayScheduleData = ""

        if (status) {
            defaultPrefs.prayTimeStatus = 1

            // Order matters. The status must be 1 and the type list must be written before
            // setPrayTimeSchedule, because it checks the status and setNotification reads the list
            // to choose which reminders to start.
            setPrayTimesNotification()

            setPrayTimeSchedule()
        } else {
            defaultPrefs.prayTimeNotification = ""

            defaultPrefs.prayTimeStatus = 2

            // Stops reminders by the hash of every cached time model, the same IDs that
            // setNotification and updateSingleToggle start with.
            for (item in prayTimeDao.getAllTimes()) {
                for (payloadTimes in item.times) {
                    remindersManager.stop(payloadTimes.hashCode())
                }
            }
        }
    }

    private fun setPrayTimesNotification() {
        // joinToString defaults to ", " as separator, which is why readers of this preference
        // strip spaces.
        val types =
            listOf("fajr", "sunrise", "zuhr", "asr", "maghrib", "isha").joinToString { it }

        defaultPrefs.prayTimeNotification = types
    }

    override suspend fun changePushState(key: String) {
        defaultPrefs.changeStatePrayTimePush(key)
    }

    override fun getPrayTimeStatus(): Int {
        return defaultPrefs.prayTimeStatus
    }

    override fun getPrayTimeCityID(): String {
        return defaultPrefs.cityId ?: ""
    }

    override fun getPrayTimeCity(): String {
        // With no rows, the null city name becomes the string "null" through toString.
        return prayTimeDao.getAllTimes().firstOrNull()?.cityName.toString()
    }

    /**
     * isPushEnabled holds the state before the change, so false means the type is being switched
     * on. The stored list is rewritten without spaces.
     */
    override fun setToggles(time: TestModel) {
        val notificationData = defaultPrefs.prayTimeNotification
        val pushList = notificationData?.replace(" ", "")?.split(",")?.toMutableList()
            ?: mutableListOf()

        if (!time.isPushEnabled) {
            updateSingleToggle(time.type, true)
            pushList.add(time.type)
            defaultPrefs.prayTimeNotification = pushList.joinToString(",").replace(" ", "")
        } else {
            updateSingleToggle(time.type, false)
            pushList.remove(time.type)
            defaultPrefs.prayTimeNotification = pushList.joinToString(",").replace(" ", "")
        }
    }

    suspend fun deleteUntilToday() {
        // Ramadan rows use yyyy-MM-dd, unlike the dd-MM-yyyy keys of prayer time rows.
        val todayDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
        ramadanTimeDao.deleteUntilToday(todayDate)
    }

    override suspend fun getTodayRamadanTime(): RamadanTimeData? {
        val todayDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
        return ramadanTimeDao.getRamadanDayFromDate(todayDate)?.toData()
    }

    /**
     * Emits nothing when today has no Ramadan row; otherwise emits the rows getTwoRamadanDays
     * returns from today.
     */
    override fun getTodayRamadanTimeTwoDay(): Flow<List<RamadanTimeData>> {
        return flow {
            if (todayIsRamadanDay()) {
                val todayDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
                val times = ramadanTimeDao.getTwoRamadanDays(todayDate)
                emit(times.map { it.toData() })
            }
        }
    }

    override suspend fun hasRamadanDays(): Boolean {
        // True only when the DAO reports a Ramadan day and prayer reminders are not on (status is
        // not 1); == true also covers a null result.
        return ramadanTimeDao.hasRamadanDay() == true && defaultPrefs.prayTimeStatus != 1
    }

    /**
     * Any string not in the list, including "12" or a malformed part, maps to December.
     */
    private fun takeMonthId(month: String): Int {
        return when (month) {
            "01" -> R.string.january
            "02" -> R.string.february
            "03" -> R.string.march
            "04" -> R.string.april
            "05" -> R.string.may
            "06" -> R.string.june
            "07" -> R.string.july
            "08" -> R.string.august
            "09" -> R.string.september
            "10" -> R.string.october
            "11" -> R.string.november
            else -> R.string.december
        }
    }

    /**
     * Past days are deleted first. For each yyyy-MM-dd date, actualDate keeps the full string,
     * part 1 picks the month resource and part 2 becomes the date: month "03" gives
     * R.string.march, and day "15" is shown as the date.
     */
    override fun getRamadanDays() = flow {
        deleteUntilToday()
        val todayDate = ramadanTimeDao.getRamadanDaysFromToday()
        val mappedModel: List<RamadanTimeData> = todayDate.map { item ->
            val mappedItem = item.toData()
            mappedItem.actualDate = mappedItem.date
            val month = item.date.split("-")[1]
            mappedItem.date = item.date.split("-")[2]
            mappedItem.monthId = takeMonthId(month)
            mappedItem
        }
        emit(mappedModel)
    }

    /**
     * Flips the stored flag, then starts or stops suhur and iftar reminders for every day from
     * today. IDs are hashes of date plus time strings, so a later call rebuilds the same IDs.
     */
    override suspend fun changeNotificationState() {
        val stateData = !defaultPrefs.ramadanNotificationState
        defaultPrefs.ramadanNotificationState = stateData

        val todayDate = ramadanTimeDao.getRamadanDaysFromToday()

        val calendar = Calendar.getInstance()
        val currentHour = calendar.get(Calendar.HOUR_OF_DAY)
        val currentMinute = calendar.get(Calendar.MINUTE)
        val currentDay = calendar.get(Calendar.DAY_OF_MONTH)

        todayDate.forEachIndexed { index, item ->
            val suhurId = (item.date + item.suhur).hashCode()
            val iftarId = (item.date + item.iftar).hashCode()

            // Only the hour and minute of these values are used. LocalTime.parse throws if a
            // stored time is not in ISO form.
            val iftarTime = LocalDate.now().atTime(LocalTime.parse(item.iftar))
            val suhurTime = LocalDate.now().atTime(LocalTime.parse(item.suhur))

            // Only the day of the month is compared. For example, on the matching day at 05:10, a
            // suhur at 04:30 is skipped because 5 > 4, while an iftar at 18:45 is started because
            // 5 < 18. On any other day both are started.
            val currentDate = item.date.split("-").last().toInt()

            if (defaultPrefs.ramadanNotificationState) {
                if (currentDay != currentDate || currentHour < suhurTime.hour || currentHour == suhurTime.hour && currentMinute < suhurTime.minute) {
                    // The list index is passed as the day offset, with today's row first.
                    remindersManager.start(item.suhur, suhurId, index, true, "suhur")
                }

                if (currentDay != currentDate || currentHour < iftarTime.hour || currentHour == iftarTime.hour && currentMinute < iftarTime.minute) {
                    remindersManager.start(item.iftar, iftarId, index, true, "iftar")
                }
            } else {
                remindersManager.stop(suhurId)
                remindersManager.stop(iftarId)
            }
        }
    }

    /**
     * Emits nothing outside Ramadan. Otherwise a row returned by getRamadanDayFrom for the shifted
     * time selects the iftar dua, and no row selects the suhur dua.
     */
    override fun getDuaData() = flow {
        val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())

        // Time ten minutes ago, so the iftar dua stays shown shortly after iftar
        val currentTime = timeFormat.format(Date(System.currentTimeMillis() - 600000))

        if (!todayIsRamadanDay()) {
            return@flow
        }

        val ramadanDay = ramadanTimeDao.getRamadanDayFrom(currentTime)

        if (ramadanDay != null) {
            emit(
                DuaData(
                    duaTitleId = R.string.ramadan_time_iftor_dua,
                    duaText = iftarDua,
                    duaMeaningId = R.string.ramadan_time_meaning_iftor
                )
            )
        } else {
            emit(
                DuaData(
                    duaTitleId = R.string.ramadan_time_intention_suhur,
                    duaText = suhurDua,
                    duaMeaningId = R.string.ramadan_time_meaning_suhur
                )
            )
        }
    }

    /**
     * Maps the stored flag to the bell icon, label and boolean the screen shows.
     */
    override fun getNotificationStateData() = flow {
        if (defaultPrefs.ramadanNotificationState) {
            val stateData =
                RamadanTimeNotificationStateData(R.drawable.bell_on, R.string.ramadan_time_push_show, true)
            emit(stateData)
        } else {
            val stateData =
                RamadanTimeNotificationStateData(R.drawable.bell_off, R.string.ramadan_time_push_hide, false)
            emit(stateData)
        }
    }

    override fun isRamadanTimeShowed(): Boolean {
        return defaultPrefs.ramadanTimeShowed
    }

    /**
     * Applies the same start rules as changeNotificationState without flipping the flag. It
     * returns early when Ramadan reminders are off, so it never stops any reminder.
     */
    override suspend fun resetNotificationState() {
        if (!defaultPrefs.ramadanNotificationState) {
            return
        }

        val todayDate = ramadanTimeDao.getRamadanDaysFromToday()

        val calendar = Calendar.getInstance()
        val currentHour = calendar.get(Calendar.HOUR_OF_DAY)
        val currentMinute = calendar.get(Calendar.MINUTE)
        val currentDay = calendar.get(Calendar.DAY_OF_MONTH)

        todayDate.forEachIndexed { index, item ->
            val suhurId = (item.date + item.suhur).hashCode()
            val iftarId = (item.date + item.iftar).hashCode()

            val iftarTime = LocalDate.now().atTime(LocalTime.parse(item.iftar))
            val suhurTime = LocalDate.now().atTime(LocalTime.parse(item.suhur))

            val currentDate = item.date.split("-").last().toInt()

            if (currentDay != currentDate || currentHour < suhurTime.hour || currentHour == suhurTime.hour && currentMinute < suhurTime.minute) {
                remindersManager.start(item.suhur, suhurId, index, true, "suhur")
            }

            if (currentDay != currentDate || currentHour < iftarTime.hour || currentHour == iftarTime.hour && currentMinute < iftarTime.minute) {
                remindersManager.start(item.iftar, iftarId, index, true, "iftar")
            }
        }
    }

    override fun getCurrentCityName() = flow {
        val city = defaultPrefs.prayTimeCity
        emit(city ?: "")
    }

    /**
     * True when a Ramadan row exists for today's yyyy-MM-dd date.
     */
    override suspend fun todayIsRamadanDay(): Boolean {
        return getTodayRamadanTime() != null
    }

    private fun RamadanTimeResponse.toEntity(): RamadanTimeDayEntity {
        return RamadanTimeDayEntity(date, suhur, iftar)
    }

    /**
     * Unit is emitted only for a successful response with code 200. A null payload or days list
     * inserts an empty list. Other responses complete the flow silently.
     */
    override fun uploadRamadanTime() = flow {
        val response = prayTimeApi.loadRamadanTime()
        val responseBody = response.body()

        if (response.isSuccessful && responseBody != null && responseBody.code == 200) {
            val days = responseBody.payload?.days?.map { payloadDay -> payloadDay.toEntity() }.orEmpty()
            ramadanTimeDao.insertAll(days)
            emit(Unit)
        }
    }.catch {
        ramadanUploadError(it)
    }.flowOn(Dispatchers.IO)

    /**
     * The index counts rows in the order getAllTimes returns them and is passed as the day offset.
     * The first row's matching time is started whatever the hour, while later rows are started
     * only when that time of day is still ahead. Disabling stops by the same model hash, and only
     * the first time of the given type in each row is handled.
     */
    private fun updateSingleToggle(type: String, isEnabled: Boolean) {
        var index = -1

        val list = prayTimeDao.getAllTimes()
        for (items in list) {
            index++

            val payloadTimeList = items.times.filter { item -> item.type == type }.firstOrNull()

            payloadTimeList?.let {
                if (isEnabled) {
                    if (index == 0) {
                        remindersManager.start(
                            it.time.toTime(), it.hashCode(), index, false, it.name
                        )
                    } else {
                        if (getDifferenceInMinute(it.time.toTime() + ":00") > 0) {
                            remindersManager.start(
                                it.time.toTime(), it.hashCode(), index, false, it.name
                            )
                        }
                    }
                } else {
                    remindersManager.stop(it.hashCode())
                }
            }
        }
    }

    /**
     * A failure while reading or fetching today's pray time reaches the collector as a failed
     * Result instead of an exception.
     */
    private suspend fun FlowCollector<Result<PrayTimePayload>>.todayPrayTimeError(error: Throwable) {
        emit(Result.failure(error))
    }

    /**
     * A failed upload is logged; the flow then completes without emitting, so the days are fetched
     * again on the next call.
     */
    private fun ramadanUploadError(error: Throwable) {
        Timber.e(error)
    }
}
