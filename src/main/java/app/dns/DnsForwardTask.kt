/*
 * Handles one packet read from the VPN interface as a `Runnable`. It parses the bytes as IPv4, and
 * when they carry a UDP DNS query it either answers locally for a blocked name or relays the query
 * to the upstream server and waits for the reply. The answer is wrapped in a new IPv4/UDP packet
 * with addresses and ports swapped and written to `outFd`. `proxy` supplies the blocked-host set,
 * the hashing and the upstream address. Errors are reported rather than thrown, and the socket and
 * stream are closed when `run` ends.
 */
package app.dns

import android.system.ErrnoException
import android.system.OsConstants
import app.crash.CrashReporter
import org.pcap4j.packet.AbstractPacket
import org.pcap4j.packet.IpV4Packet
import org.pcap4j.packet.UdpPacket
import org.pcap4j.packet.UnknownPacket
import org.xbill.DNS.ARecord
import org.xbill.DNS.Message
import org.xbill.DNS.Section
import java.io.FileOutputStream
import java.io.IOException
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress

/**
 * `readPacket` must hold a whole IPv4 packet starting at offset 0.
 */
class DnsForwardTask (
    val proxy: AdVpnThread,
    val readPacket: ByteArray,
    val dnsSocket: DatagramSocket,
    val outFd: FileOutputStream
) : Runnable {

    override fun run() {
        try {
            // Malformed bytes make this parse throw, and the outer catch reports the error.
            val packet = IpV4Packet.newPacket(readPacket, 0, readPacket.size)
            // Any non-UDP payload gets no reply, but the `finally` block still closes the socket
            // and stream.
            if (packet.payload is UdpPacket) {
                val rawData = (packet.payload as UdpPacket).payload.rawData
                val dnsMsg = Message(rawData)
                // A message with no question section is also left unanswered.
                if (dnsMsg.question != null) {
                    // `toString(true)` drops the trailing dot, so "example.com." is hashed as
                    // "example.com".
                    val dnsQueryName = dnsMsg.question.name.toString(true)
                    // If the set has not been loaded, `!!` throws and the outer catch reports it.
                    val blockedHosts = proxy.blockedHosts!!
                    val response: ByteArray
                    // The set is matched against `md5Hex` of the name, not the name itself. For a
                    // blocked name, the query message is edited into the reply: flag 0 (QR in
                    // dnsjava) is set and an answer is added, so the ID and question carry over.
                    if (blockedHosts.contains(proxy.md5Hex(dnsQueryName))) {
                        // Blocked host: answer locally with an A record for the local host
                        AdVpnThread.blockedCount++
                        dnsMsg.header.setFlag(0)
                        // The record goes into the answer section. TTL 10 is in seconds, so a client
                        // re-asks soon after.
                        dnsMsg.addRecord(
                            ARecord(dnsMsg.question.name, dnsMsg.question.getDClass(), 10L, InetAddress.getLocalHost()),
                            Section.ANSWER
                        )
                        // The serialized reply keeps the query's ID, so the client can match it to
                        // its request.
                        response = dnsMsg.toWire()
                    } else {
                        // Forward the query to the upstream DNS server and wait for its reply
                        val outPacket = DatagramPacket(rawData, 0, rawData.size, proxy.upstreamDns, 53)
                        // The query bytes go to port 53 unchanged, so the upstream reply carries
                        // the same ID.
                        try {
                            dnsSocket.send(outPacket)
                        } catch (error: ErrnoException) {
                            if (error.errno != OsConstants.ENETUNREACH && error.errno != OsConstants.EPERM) {
                                throw error
                            }
                            throw error
                        }
                        // Room for any UDP reply; only the bytes received are passed on.
                        val reply = DatagramPacket(ByteArray(65535), 65535)
                        // Blocks until one datagram arrives or until the socket's timeout, if one
                        // is set. Only that first datagram is used as the answer.
                        dnsSocket.receive(reply)
                        response = reply.data.copyOf(reply.length)
                    }
                    // Checksums and lengths are recomputed at build time because the DNS payload
                    // usually differs in size from the query.
                    val udpPacket = packet.payload as UdpPacket
                    // Swap source and destination so the reply goes back to the querying app
                    val responsePacket: AbstractPacket = IpV4Packet.Builder(packet)
                        .srcAddr(packet.header.dstAddr)
                        .dstAddr(packet.header.srcAddr)
                        .correctChecksumAtBuild(true)
                        .correctLengthAtBuild(true)
                        .payloadBuilder(
                            UdpPacket.Builder(udpPacket)
                                .srcPort(udpPacket.header.dstPort)
                                .dstPort(udpPacket.header.srcPort)
                                .srcAddr(packet.header.dstAddr)
                                .dstAddr(packet.header.srcAddr)
                                .correctChecksumAtBuild(true)
                                .correctLengthAtBuild(true)
                                .payloadBuilder(UnknownPacket.Builder().rawData(response))
                        )
                        .build()
                    // The rebuilt packet is written with a single call.
                    try {
                        outFd.write(responsePacket.rawData)
                    } catch (error: ErrnoException) {
                        if (error.errno == OsConstants.EBADF) {
                            throw error
                        }
                        throw error
                    } catch (error: IOException) {
                        throw error
                    }
                }
            }
        } catch (e: Exception) {
            // Every failure, including the errors rethrown by the inner handlers, ends here, so
            // `run` itself never throws.
            CrashReporter.report(e, Thread.currentThread())
        } finally {
            // Both resources are closed on every path, so neither can be used after `run` returns.
            dnsSocket.close()
            outFd.close()
        }
    }
}
