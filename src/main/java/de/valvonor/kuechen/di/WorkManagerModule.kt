/*
 * Registers three coroutine workers with Koin's WorkManager factory, so WorkManager can construct
 * them with injected dependencies. Each block receives the WorkerParameters supplied when
 * WorkManager creates the worker and resolves every other constructor argument through get() by
 * its type.
 */
package de.valvonor.kuechen.di

import androidx.work.WorkerParameters
import de.valvonor.kuechen.core.modules.activeorder.TransmitDataCoroutineWorker
import de.valvonor.kuechen.core.modules.document.DownloadDocumentCoroutineWorker
import de.valvonor.kuechen.core.modules.document.UploadDocumentCoroutineWorker
import org.koin.androidx.workmanager.dsl.worker
import org.koin.dsl.module

val workManagerModule = module {
    worker { (workerParams: WorkerParameters) ->
        DownloadDocumentCoroutineWorker(
            get(),
            get(),
            workerParams
        )
    }

    worker { (workerParams: WorkerParameters) ->
        UploadDocumentCoroutineWorker(
            get(),
            get(),
            get(),
            workerParams
        )
    }


    // Arguments are positional: workerParams sits seventh, before the last get(), so this order
    // must match the constructor.
    worker { (workerParams: WorkerParameters) ->
        TransmitDataCoroutineWorker(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            workerParams,
            get()
        )
    }
}
