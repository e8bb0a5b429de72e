/*
 * Runs a two-way chat message sync under WorkManager. It first pushes local unsynced messages, but
 * only if there are any, and then pulls remote messages. If either step reports GenericError, it
 * returns Result.retry, and WorkManager reschedules the whole doWork.
 */
package com.valtero.data.remote

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import com.valtero.data.model.SyncState
import com.valtero.data.repository.DataRepository

import kotlinx.coroutines.delay

class SyncWorker(
    context: Context,
    workerParams: WorkerParameters,
    private val dataRepository: DataRepository
) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {
        // When the count is 0, the push and the one-second pause are skipped, and only the pull
        // runs.
        if (dataRepository.getNotSyncedMessagesCount() != 0) {
            val pushResult = dataRepository.syncLocalToRemoteMessages()
            if (pushResult == SyncState.GenericError) {
                return Result.retry()
            }
            delay(1000)
        }
        val pullResult = dataRepository.syncRemoteToLocalMessages()
        if (pullResult == SyncState.GenericError) {
            return Result.retry()
        }
        return Result.success()
    }
}
