/*
 * Keeps a set of circular regions registered with the Huawei geofence service around the device's
 * latest known location, and turns transition broadcasts from that service into enter and exit
 * events. A run starts in performOperations and first makes sure a location is known: it uses the
 * cached fix, else the last known location, else one fresh fix. It then deletes every geofence
 * tied to the shared PendingIntent and, once that delete succeeds, registers the nearest regions
 * up to activeGeofenceLimit. When some regions are dropped, an extra controller region centred on
 * the device is added, and leaving it makes handleGeofenceTransition start a new run from the new
 * position. The cached lastLocation and the shouldUpdateGeofences flag are shared by these
 * asynchronous callbacks, and all results go to LocationOperationResult.
 */
package com.obsalio.nmhms

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Build
import android.os.Looper
import android.text.TextUtils
import com.huawei.hmf.tasks.OnCompleteListener
import com.huawei.hmf.tasks.OnFailureListener
import com.huawei.hmf.tasks.OnSuccessListener
import com.huawei.hmf.tasks.Task
import com.huawei.hms.common.ApiException
import com.huawei.hms.location.FusedLocationProviderClient
import com.huawei.hms.location.Geofence
import com.huawei.hms.location.GeofenceData
import com.huawei.hms.location.GeofenceRequest
import com.huawei.hms.location.LocationCallback
import com.huawei.hms.location.LocationRequest
import com.huawei.hms.location.LocationResult
import com.huawei.hms.location.LocationServices
import com.obsalio.GeofenceEventType
import com.obsalio.LocationOperationResult
import com.obsalio.ObsalioGeofence
import com.obsalio.ObsalioGeofenceReceiver
import com.obsalio.ObsalioLogger
import java.util.Collections

/**
 * All service objects are created in init, so every method can rely on them being set up, or left
 * null on failure, before it runs.
 */
class NMLocationHelpers(private val context: Context) {

    /**
     * One PendingIntent both registers and deletes geofences, so a delete removes exactly the
     * regions this helper added. It stays null if init failed.
     */
    private var pendingIntentGeofence: PendingIntent? = null
    /**
     * Null when the provider client could not be created; every use goes through ?., so location
     * calls then do nothing.
     */
    private var client: FusedLocationProviderClient? = null
    /**
     * Persists whether a controller region is registered, so a later
     * performOperations(shouldUpdate = false) call, even from a new instance, can decide whether
     * to refresh.
     */
    private val nmAppMem: NMAppMem = NMAppMem(context)

    init {
        try {
            client = LocationServices.getFusedLocationProviderClient(context)
            // A fixed request code with the same explicit receiver Intent gives every instance an
            // equal PendingIntent, which lets one instance delete geofences that another one
            // registered.
            val geofenceRequestId = 313

            // FLAG_UPDATE_CURRENT reuses an existing matching PendingIntent instead of creating a
            // second one.
            pendingIntentGeofence = PendingIntent.getBroadcast(
                context, geofenceRequestId,
                Intent(context, ObsalioGeofenceReceiver::class.java),
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                else PendingIntent.FLAG_UPDATE_CURRENT
            )
        } catch (e: Exception) {
            // Errors are caught as well as Exceptions, so an instance is still created on a device
            // without the location library, with client and PendingIntent left null.
            e.printStackTrace()
        } catch (e: Error) {
            e.printStackTrace()
        }
    }

    /**
     * This caps only the user regions. A controller region is added on top, so the default allows
     * 90 regions plus one controller.
     */
    private val DEFAULT_ACTIVE_GEOFENCE_LIMIT = 90

    /**
     * Passed as the notification interval of each user region; the controller region does not set
     * it.
     */
    private val NOTIFICATION_RESPONSIVENESS = 20000

    /**
     * Passed as the dwell delay of each user region; the controller region does not set it.
     */
    private val LOITERING_DELAY = 20000

    /**
     * handleGeofenceTransition recognises a controller exit only by this id, so no ObsalioGeofence
     * may use it.
     */
    private val OBSALIO_CONTROLLER_GEOFENCE_REQUEST_ID = "netmeraGeofenceRequestId313"

    private val UPDATE_INTERVAL = 10000L // ten seconds

    /**
     * Only requestLocationUpdates uses these intervals; retrieveLastLocationAndSave sets none.
     */
    private val FASTEST_INTERVAL = 2000L // two seconds

    /**
     * Written only through setAndSaveLastLocation. Once it is set, startHuaweiLocation no longer
     * asks the provider, so sorting and the controller centre use this cached fix until a
     * transition or retrieveLastLocationAndSave replaces it.
     */
    private var lastLocation: Location? = null

    /**
     * Set by each performOperations call and read again in continueWithAddRemove after the
     * asynchronous location step, so a later call that clears it stops a pending refresh.
     */
    private var shouldUpdateGeofences = false

    /**
     * Every path ends in continueWithAddRemove except a failed last-location task. That failure is
     * only reported, and no geofence work follows.
     */
    private fun startHuaweiLocation(
        configGeofenceList: List<ObsalioGeofence>,
        obsalioLogger: ObsalioLogger,
        locationOperationResult: LocationOperationResult
    ) {

        if (lastLocation == null) {
            client?.lastLocation?.let { task: Task<Location> ->
                val successTask = task.addOnSuccessListener(
                    OnSuccessListener { location ->

                        if (location != null) {

                            setAndSaveLastLocation(location, locationOperationResult)
                            // If the range check rejected the fix, lastLocation is still null
                            // here, so the event gets null and the later sorting and controller
                            // steps are skipped.
                            locationOperationResult.prepareLocationEvent(lastLocation)

                            continueWithAddRemove(
                                configGeofenceList,
                                obsalioLogger,
                                locationOperationResult
                            )
                        } else {
                            // A null last-known location is common on a fresh device, so one live
                            // fix is requested instead.
                            requestLocationUpdates(
                                configGeofenceList,
                                obsalioLogger,
                                locationOperationResult
                            )
                        }
                    }
                )

                successTask?.addOnFailureListener(OnFailureListener { e ->
                    val reason = e.localizedMessage
                    val errorMessage = "Last location cannot be retrieved. Reason :: $reason"
                    locationOperationResult.onFailure(errorMessage)
                })
            }
        } else {
            continueWithAddRemove(configGeofenceList, obsalioLogger, locationOperationResult)
        }

    }


    /**
     * Asks for updates at the configured intervals but uses only the first result, because the
     * callback unregisters itself before acting on it.
     */
    @SuppressLint("MissingPermission")
    private fun requestLocationUpdates(
        geofenceList: List<ObsalioGeofence>,
        obsalioLogger: ObsalioLogger,
        locationOperationResult: LocationOperationResult
    ) {

        val locationRequest = LocationRequest.create()
        locationRequest.setInterval(UPDATE_INTERVAL)
        locationRequest.setFastestInterval(FASTEST_INTERVAL)
        locationRequest.setPriority(100)

        client?.requestLocationUpdates(locationRequest, object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                client?.removeLocationUpdates(this)

                // The result's location may be null or out of range; setAndSaveLastLocation then
                // ignores it, but the refresh still continues without a known location.
                setAndSaveLastLocation(locationResult.lastLocation, locationOperationResult)
                locationOperationResult.prepareLocationEvent(locationResult.lastLocation)

                continueWithAddRemove(geofenceList, obsalioLogger, locationOperationResult)
            }

        }, Looper.myLooper())


    }

    /**
     * Deleting first means regions from an earlier run never stay beside the new ones. With an
     * empty list the delete still happens and nothing is added, so monitoring ends.
     */
    private fun continueWithAddRemove(
        geofences: List<ObsalioGeofence>,
        obsalioLogger: ObsalioLogger,
        locationOperationResult: LocationOperationResult
    ) {
        if (shouldUpdateGeofences) {

            removeGeofencesFromSystem(
                OnCompleteListener<Void> { voidTask ->

                    if (voidTask.isSuccessful) {

                        // A failed delete leaves the old regions registered and adds nothing.
                        if (geofences.isNotEmpty()) {
                            addGeofences(geofences, obsalioLogger, locationOperationResult)
                        }
                    }
                },
                obsalioLogger,
                locationOperationResult
            )
        }
    }

    /**
     * onComplete fires on both success and failure, which is why the caller checks isSuccessful.
     * On failure the failure listener also logs and reports the error. An exception thrown
     * synchronously, for example by the service lookup, is reported without onComplete being
     * called.
     */
    private fun removeGeofencesFromSystem(
        onComplete: OnCompleteListener<Void>,
        obsalioLogger: ObsalioLogger,
        locationOperationResult: LocationOperationResult
    ) {

        try {

            LocationServices.getGeofenceService(context)
                .deleteGeofenceList(pendingIntentGeofence)
                .addOnCompleteListener(onComplete)
                .addOnFailureListener(OnFailureListener { e: Exception ->

                    var errorReason: String =
                        context.getString(R.string.obsalio_geo_unknown_error)

                    // ApiException status codes are turned into readable text through
                    // getErrorString; other exceptions keep the generic unknown-error text.
                    if (e is ApiException) {
                        errorReason = getErrorString(context, e.statusCode)

                        obsalioLogger.e("Geofence monitoring cannot be removed. \n$errorReason")
                    } else {
                        obsalioLogger.e("Geofence monitoring cannot be removed. \n$e")
                    }
                    val errorMessage = "Geofence removing was failed. $errorReason"
                    locationOperationResult.onFailure(errorMessage)
                })
        } catch (e: Exception) {

            val errorReason: String =
                "Geofence monitoring cannot be removed. \n${e.localizedMessage}"

            val errorMessage = "Geofence removing was failed. $errorReason"
            locationOperationResult.onFailure(errorMessage)
        }
    }

    /**
     * Changed only through setActiveGeofenceLimit, which keeps it within 1 to 95.
     */
    private var activeGeofenceLimit: Int = DEFAULT_ACTIVE_GEOFENCE_LIMIT


    /**
     * Example: with 120 regions and a limit of 90, the 90 with the nearest edges are kept, a
     * controller region is sent, and then those 90 are sent as one request.
     */
    private fun addGeofences(
        geofenceList: List<ObsalioGeofence>,
        obsalioLogger: ObsalioLogger,
        locationOperationResult: LocationOperationResult
    ) {

        // Sorts the caller's list in place, so both the subList below and the caller see the new
        // order. Without a known location the order is left as given.
        sortGeofencesAccordingToTheDistanceToLastLocation(geofenceList, locationOperationResult)

        val geofenceNotRadiusZeroList = mutableListOf<Geofence>()

        var finalList = geofenceList

        // When the list fits within the limit, no controller region is created and the stored
        // controller flag keeps its earlier value.
        if (geofenceList.size > activeGeofenceLimit) {

            val allGeofencesCount = geofenceList.size

            obsalioLogger.i("Select nearest $activeGeofenceLimit regions among total $allGeofencesCount regions.")

            finalList = geofenceList.subList(0, activeGeofenceLimit)

            // Without a known location createControllerGeofence returns null and the flag becomes
            // false, so a later performOperations(shouldUpdate = false) does nothing.
            createControllerGeofence(finalList, locationOperationResult)?.let {
                // The controller request is sent before the user regions; both calls are
                // asynchronous and neither waits for the other.
                addGeofenceToSystem(it, true, obsalioLogger, locationOperationResult)

                nmAppMem.putHasControllerGeofence(true)
            } ?: kotlin.run {
                nmAppMem.putHasControllerGeofence(false)
            }
        }

        val mNotificationResponsiveness = NOTIFICATION_RESPONSIVENESS

        // Regions with a radius of 0 or less are skipped here, but they still used a slot in the
        // limit and still counted toward the controller radius.
        finalList.forEach { obsalioGeo ->

            if (obsalioGeo.radius > 0) {

                val geofence: Geofence =
                    Geofence.Builder()
                        .setUniqueId(obsalioGeo.id)
                        .setRoundArea(obsalioGeo.latitude, obsalioGeo.longitude, obsalioGeo.radius)
                        .setValidContinueTime(-1L)
                        .setConversions(6)
                        .setNotificationInterval(mNotificationResponsiveness)
                        .setDwellDelayTime(LOITERING_DELAY).build()

                geofenceNotRadiusZeroList.add(geofence)
            }

        }

        // If every kept region had a non-positive radius, nothing more is registered, though a
        // controller region may already have been sent.
        if (geofenceNotRadiusZeroList.size == 0) {
            return
        }

        val geofencingRequest: GeofenceRequest = GeofenceRequest.Builder()
            .setInitConversions(4)
            .createGeofenceList(geofenceNotRadiusZeroList).build()


        addGeofenceToSystem(geofencingRequest, false, obsalioLogger, locationOperationResult)
    }

    /**
     * isControllerGeofence only changes the success log text. Failures reach
     * locationOperationResult whether they arrive through the task or as a thrown exception.
     */
    @SuppressLint("MissingPermission")
    private fun addGeofenceToSystem(
        geofencingRequest: GeofenceRequest,
        isControllerGeofence: Boolean,
        obsalioLogger: ObsalioLogger,
        locationOperationResult: LocationOperationResult
    ) {

        try {

            LocationServices.getGeofenceService(context)
                .createGeofenceList(geofencingRequest, pendingIntentGeofence)
                .addOnSuccessListener(OnSuccessListener {

                    val message =
                        if (!isControllerGeofence) "New geofence list was added to the OS."
                        else "Control geofence was added!"

                    obsalioLogger.i(message)
                })
                .addOnFailureListener(OnFailureListener { e: Exception ->

                    var errorReason: String =
                        context.getString(R.string.obsalio_geo_unknown_error)

                    if (e is ApiException) {
                        errorReason = getErrorString(context, e.statusCode)

                        obsalioLogger.e("Geofences could not be added. Check for background permissions.\n$errorReason")
                    } else {

                        obsalioLogger.e("Geofences could not be added. \n ${e.localizedMessage}")
                    }
                    val errorMessage = "Add Geofence failure. $errorReason"
                    locationOperationResult.onFailure(errorMessage)
                })
        } catch (e: Exception) {

            val errorReason: String =
                "Geofence monitoring cannot be started.\n${e.localizedMessage}"

            val errorMessage = "Add Geofence exception was caught. $errorReason"
            locationOperationResult.onFailure(errorMessage)
        }
    }

    /**
     * Three geofence service status codes map to their own string resources; any other code gets
     * the generic unknown-error string.
     */
    private fun getErrorString(context: Context, errorCode: Int): String {

        return when (errorCode) {
            10200 ->
                context.getString(R.string.nmhms_geo_not_available)

            10205 ->
                context.getString(R.string.nmhms_geo_too_many_geofences)

            10202 ->
                context.getString(R.string.nmhms_geo_too_many_pending_intents)

            else -> context.getString(R.string.nmhms_geo_unknown_error)
        }

    }

    /**
     * The circle is centred on lastLocation, and its radius is the largest distance from the
     * device to any kept region's edge. Example: region A is 1000 m away with radius 200, giving
     * 800, and region B is 300 m away with radius 500, giving 200, so the radius is 800.
     */
    private fun createControllerGeofence(
        geofenceList: List<ObsalioGeofence>,
        locationOperationResult: LocationOperationResult
    ): GeofenceRequest? {

        if (lastLocation == null) {
            val errorMessage =
                "Controller region cannot be created because location is not known!"
            locationOperationResult.onFailure(errorMessage, false)
            return null
        }

        // Float.MIN_VALUE is the smallest positive float, not the most negative one. Any real
        // distance is larger, so the first region always replaces it.
        var maximumDistanceToGeofenceEdge = Float.MIN_VALUE
        geofenceList.forEach {

            val geofenceLocation = Location("")
            geofenceLocation.latitude = it.latitude
            geofenceLocation.longitude = it.longitude

            // abs makes a position inside a region measure to the edge the same way as a position
            // outside it.
            val distanceToGeofenceEdge = kotlin.math.abs(
                lastLocation!!.distanceTo(geofenceLocation) - it.radius
            )

            if (distanceToGeofenceEdge > maximumDistanceToGeofenceEdge) {
                maximumDistanceToGeofenceEdge = distanceToGeofenceEdge
            }
        }

        val geofence: Geofence =
            Geofence.Builder()
                .setUniqueId(OBSALIO_CONTROLLER_GEOFENCE_REQUEST_ID)
                .setRoundArea(
                    lastLocation!!.latitude, lastLocation!!.longitude,
                    maximumDistanceToGeofenceEdge
                )
                .setValidContinueTime(-1L)
                .setConversions(2)
                .build()

        return GeofenceRequest.Builder()
            .setInitConversions(4)
            .createGeofence(geofence).build()
    }

    /**
     * Uses the same abs(distance − radius) measure as the controller radius, nearest first. With A
     * at 800 and B at 200 from the example above, B comes first. Collections.sort reorders the
     * given list itself, so it must be mutable.
     */
    private fun sortGeofencesAccordingToTheDistanceToLastLocation(
        geofenceList: List<ObsalioGeofence>,
        locationOperationResult: LocationOperationResult
    ) {
        if (lastLocation == null) {
            val errorMessage =
                "Geofence regions cannot be sorted because location is not known!"
            locationOperationResult.onFailure(errorMessage, false)
            return
        }

        // Both Location objects are rebuilt on every comparison.
        Collections.sort(geofenceList) { geofenceA, geofenceB ->

            val locationA = Location("")
            locationA.latitude = geofenceA.latitude
            locationA.longitude = geofenceA.longitude

            val distanceA =
                kotlin.math.abs(lastLocation!!.distanceTo(locationA) - geofenceA.radius)

            val locationB = Location("")
            locationB.latitude = geofenceB.latitude
            locationB.longitude = geofenceB.longitude

            val distanceB =
                kotlin.math.abs(lastLocation!!.distanceTo(locationB) - geofenceB.radius)

            when {
                distanceA > distanceB -> 1
                distanceA < distanceB -> -1
                else -> 0
            }
        }
    }

    /**
     * Rejects a missing, failed or empty event, saves the event's location, and then turns
     * conversion 4 into ENTER events and conversion 2 into EXIT events for each triggered region.
     * Any other conversion value is ignored. geofences is used only to restart monitoring after
     * the controller region is exited.
     */
    fun handleGeofenceTransition(
        intent: Intent?,
        geofences: List<ObsalioGeofence>,
        logger: ObsalioLogger,
        locationOperationResult: LocationOperationResult
    ) {

        val geofencingEvent = GeofenceData.getDataFromIntent(intent)

        if (geofencingEvent == null) {
            val errorMessage = "Cannot handle geofence event"
            locationOperationResult.onFailure(errorMessage, false)
            return
        }
        if (geofencingEvent.isFailure) {

            val errorMessage =
                "Geofence transition failure! :: ${geofencingEvent.errorCode}"
            locationOperationResult.onFailure(errorMessage)
            return
        }

        val triggeredGeofenceList = geofencingEvent.convertingGeofenceList

        if (triggeredGeofenceList == null || triggeredGeofenceList.isEmpty()) {

            val errorMessage =
                "Geofence transition failure! Reason: No matching geofence!"
            locationOperationResult.onFailure(errorMessage)
            return
        }

        // When this location passes the range check, a restart below finds lastLocation set and
        // skips the fetch, so the new controller region is centred on the exit point.
        setAndSaveLastLocation(geofencingEvent.convertingLocation, locationOperationResult)

        when (geofencingEvent.conversion) {
            4 -> {

                triggeredGeofenceList.forEach { geofence ->

                    logger.i("Send geofence ENTER event for id = ${geofence.uniqueId}")

                    locationOperationResult.prepareGeofenceEvent(
                        geofence.uniqueId,
                        GeofenceEventType.ENTER
                    )
                }
            }
            2 -> {

                // Exits of user regions in the same event are still reported, and the restart runs
                // once after the loop however many regions were triggered.
                var hasControllerExited = false

                triggeredGeofenceList.forEach { geofence ->

                    if (TextUtils.equals(
                            geofence.uniqueId,
                            OBSALIO_CONTROLLER_GEOFENCE_REQUEST_ID
                        )
                    ) {

                        logger.i("Exited controller region. Restarting geofence monitoring!")
                        hasControllerExited = true
                    } else {

                        logger.i("Send geofence EXIT event for id = ${geofence.uniqueId}")

                        locationOperationResult.prepareGeofenceEvent(
                            geofence.uniqueId,
                            GeofenceEventType.EXIT
                        )
                    }

                }

                if (hasControllerExited) {

                    // Passing true forces a run whatever the stored controller flag says.
                    performOperations(context, true, geofences, logger, locationOperationResult)
                }

            }
            else -> {
            }
        }
    }

    /**
     * The flag is stored before any asynchronous step so that continueWithAddRemove can read it
     * again later. configGeofenceList is later sorted in place.
     */
    fun performOperations(
        context: Context,
        shouldUpdate: Boolean,
        configGeofenceList: List<ObsalioGeofence>,
        logger: ObsalioLogger,
        locationOperationResult: LocationOperationResult
    ) {

        // When shouldUpdate is false, the stored controller flag decides whether location and
        // geofence work starts.
        shouldUpdateGeofences = if (shouldUpdate) true else nmAppMem.getHasControllerGeofence()

        if (shouldUpdateGeofences) {
            startHuaweiLocation(configGeofenceList, logger, locationOperationResult)
        }
    }

    /**
     * Caches a single fix without touching geofences: the callback unregisters on its first result
     * and passes that result to setAndSaveLastLocation.
     */
    @SuppressLint("MissingPermission")
    fun retrieveLastLocationAndSave(locationOperationResult: LocationOperationResult) {

        try {
            val locationRequest = LocationRequest.create()
            locationRequest.setPriority(100)

            client?.requestLocationUpdates(locationRequest, object : LocationCallback() {
                override fun onLocationResult(locationResult: LocationResult) {

                    client?.removeLocationUpdates(this)

                    setAndSaveLastLocation(locationResult.lastLocation, locationOperationResult)
                }
            }, Looper.myLooper()) //Location task
        }catch (err: Error){
            // Any Error is reported with this same fixed message, whatever its actual type.
            locationOperationResult.onFailure("java.lang.NoClassDefFoundError: Failed resolution of: Lcom/huawei/hms/location/LocationRequest", false)
        }catch (e: Exception){
            locationOperationResult.onFailure(e.message?: "undefined exception", false)
        }


    }

    /**
     * Only non-null positions with latitude in -90..90 and longitude in -180..180, ends included,
     * are accepted; others are dropped silently and the cache keeps its previous value. Example:
     * latitude 91 is ignored, latitude 90 is stored.
     */
    private fun setAndSaveLastLocation(
        location: Location?,
        locationOperationResult: LocationOperationResult
    ) {

        if (location == null) {
            return
        }

        if (location.latitude < -90 ||
            location.latitude > 90 ||
            location.longitude < -180 ||
            location.longitude > 180
        ) {
            return
        }

        lastLocation = location

        // The caller is notified only after the cache is updated, so it receives the stored value.
        locationOperationResult.onLocationShouldBeSet(lastLocation!!)
    }

    /**
     * Values outside 1..95 are logged and ignored, leaving the earlier limit in place. A new limit
     * takes effect at the next addGeofences run, and locationOperationResult is not used.
     */
    fun setActiveGeofenceLimit(activeGeofenceLimit: Int, logger: ObsalioLogger, locationOperationResult: LocationOperationResult) {

        if (activeGeofenceLimit < 1 || activeGeofenceLimit > 95) {

            logger.i("Geofence active limit must be between 1 and 95")
            return
        }

        this.activeGeofenceLimit = activeGeofenceLimit
    }
}
