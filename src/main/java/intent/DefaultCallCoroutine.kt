package intent

class DefaultCallCoroutine(private val handler: UriHandler) {
    /**
     * Suspends until the service's status fetch completes, then returns its result unchanged.
     */
    suspend fun run() = handler.service.fetchStatus()
}
