// Stand-in for androidx.work.WorkerParameters: the (here empty) parameters WorkManager hands a Worker.
package androidx.work;

public final class WorkerParameters {
}
