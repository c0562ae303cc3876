/*
 * Wraps the tunnel descriptor so a blocking read can be cancelled from another thread. The
 * constructor makes a pipe; read polls the tunnel for input together with the pipe's write end.
 * Once AdVpnThread.stop closes the read end, the pipe entry reports an error and read throws
 * StopSignalException instead of reading.
 */
package app.dns;

import android.system.ErrnoException;
import android.system.Os;
import android.system.OsConstants;
import android.system.StructPollfd;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;

public final class TunInputStream extends FileInputStream {
    public FileDescriptor pipeReadFd;
    public FileDescriptor pipeWriteFd;

    @Override // java.io.FileInputStream, java.io.InputStream
    public final int read(byte[] packet) throws IOException {
        try {
            StructPollfd structPollfd = new StructPollfd();
            structPollfd.fd = getFD();
            structPollfd.events = (short) OsConstants.POLLIN;
            // Reports an error once the pipe's read end has been closed
            StructPollfd pipePollfd = new StructPollfd();
            pipePollfd.fd = this.pipeWriteFd;
            pipePollfd.events = (short) (OsConstants.POLLHUP | OsConstants.POLLERR);
            StructPollfd[] structPollfdArr = {structPollfd, pipePollfd};
            // Timeout -1 waits with no limit; the pipe entry is checked first, so a stop wins even
            // when a packet is also ready.
            Os.poll(structPollfdArr, -1);
            if (structPollfdArr[1].revents != 0) {
                throw new StopSignalException();
            }
            return super.read(packet);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public TunInputStream(FileDescriptor fd) throws ErrnoException {
        super(fd);
        FileDescriptor[] pipeFds = Os.pipe();
        this.pipeReadFd = pipeFds[0];
        this.pipeWriteFd = pipeFds[1];
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class StopSignalException extends Exception {
        public StopSignalException() {
        }
    }
}
