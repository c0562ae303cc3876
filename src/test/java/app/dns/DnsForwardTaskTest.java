/*
 * Runs DnsForwardTask on real packets. A DNS query is wrapped in IPv4/UDP from the app address to
 * the DNS address, and one task runs over a UDP socket. The bytes the task writes to a temporary
 * file are then parsed back as the reply. Upstream is set to loopback so that a local socket on
 * port 53 can answer forwarded queries, while the static blocked counter shows which path each
 * query took.
 */
package app.dns;

import static org.junit.Assert.assertEquals;

import com.telterex.adblockvpn.service.vpn.AdVpnService;

import java.io.File;
import java.io.FileOutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.pcap4j.packet.IpV4Packet;
import org.pcap4j.packet.IpV4Rfc791Tos;
import org.pcap4j.packet.UdpPacket;
import org.pcap4j.packet.UnknownPacket;
import org.pcap4j.packet.namednumber.IpNumber;
import org.pcap4j.packet.namednumber.IpVersion;
import org.pcap4j.packet.namednumber.UdpPort;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.xbill.DNS.ARecord;
import org.xbill.DNS.DClass;
import org.xbill.DNS.Flags;
import org.xbill.DNS.Message;
import org.xbill.DNS.Name;
import org.xbill.DNS.Record;
import org.xbill.DNS.Section;
import org.xbill.DNS.TXTRecord;
import org.xbill.DNS.Type;

@RunWith(RobolectricTestRunner.class)
public class DnsForwardTaskTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private Inet4Address app;
    private Inet4Address dns;
    private AdVpnThread vpnThread;

    @Before
    public void setUp() throws Exception {
        app = (Inet4Address) InetAddress.getByName("192.168.50.1");
        dns = (Inet4Address) InetAddress.getByName("192.168.50.5");
        vpnThread = new AdVpnThread(Robolectric.buildService(AdVpnService.class).create().get());
        // Loads the blocklist that the blocked name in the first test depends on.
        vpnThread.loadBlockedHosts();
        vpnThread.upstreamDns = InetAddress.getLoopbackAddress();
    }

    /** An app's query to the tunnel's DNS server, as an IPv4/UDP packet. */
    private byte[] query(Message message) {
        // The correct-at-build flags make pcap4j fill in the IPv4 and UDP checksums and lengths.
        return new IpV4Packet.Builder().version(IpVersion.IPV4).tos(IpV4Rfc791Tos.newInstance((byte) 0))
                .protocol(IpNumber.UDP).srcAddr(app).dstAddr(dns).correctChecksumAtBuild(true).correctLengthAtBuild(true)
                .payloadBuilder(new UdpPacket.Builder().srcPort(UdpPort.getInstance((short) 40000)).dstPort(UdpPort.DOMAIN)
                        .srcAddr(app).dstAddr(dns).correctChecksumAtBuild(true).correctLengthAtBuild(true)
                        .payloadBuilder(new UnknownPacket.Builder().rawData(message.toWire())))
                .build().getRawData();
    }

    private static Message query(String name) throws Exception {
        return Message.newQuery(Record.newRecord(Name.fromString(name), Type.A, DClass.IN));
    }

    /** Runs one task on the packet and returns what it wrote to the tunnel. */
    private byte[] forward(byte[] packet) throws Exception {
        File out = tmp.newFile();
        DatagramSocket socket = new DatagramSocket();
        // The timeout bounds how long a forwarded query can wait for the upstream reply.
        socket.setSoTimeout(5000);
        // run() is called on this thread, so the task has finished writing before the file is
        // read.
        new DnsForwardTask(vpnThread, packet, socket, new FileOutputStream(out)).run();
        return Files.readAllBytes(out.toPath());
    }

    /** The DNS answer in a reply packet, after checking it goes back from the DNS server to the app. */
    private ARecord answer(byte[] reply) throws Exception {
        // Parsing the reply as IPv4 and casting its payload to UdpPacket fails the test if the
        // task wrote anything else.
        IpV4Packet ip = IpV4Packet.newPacket(reply, 0, reply.length);
        UdpPacket udp = (UdpPacket) ip.getPayload();
        // Addresses and ports are those of the query, swapped: the reply comes from the DNS
        // address and port 53 and goes back to the app's port.
        assertEquals(dns, ip.getHeader().getSrcAddr());
        assertEquals(app, ip.getHeader().getDstAddr());
        assertEquals(UdpPort.DOMAIN, udp.getHeader().getSrcPort());
        assertEquals(40000, udp.getHeader().getDstPort().valueAsInt());
        return (ARecord) new Message(udp.getPayload().getRawData()).getSection(Section.ANSWER).get(0);
    }

    @Test
    public void blockedNameIsAnsweredLocallyOthersByTheUpstreamResolver() throws Exception {
        // blockedCount is static and outlives each test, so it is compared with its value at the
        // start rather than with zero.
        int blocked = AdVpnThread.blockedCount;
        ARecord local = answer(forward(query(query("doubleclick.net."))));
        assertEquals(InetAddress.getLocalHost(), local.getAddress());
        assertEquals(10, local.getTTL());
        assertEquals(blocked + 1, AdVpnThread.blockedCount);

        int[] sent = new int[1];
        // Binds loopback port 53, which is the upstream set in setUp; try-with-resources closes it
        // after the test.
        try (DatagramSocket resolver = new DatagramSocket(53, InetAddress.getLoopbackAddress())) {
            Thread upstream = new Thread(() -> {
                try {
                    DatagramPacket request = new DatagramPacket(new byte[512], 512);
                    resolver.receive(request);
                    // Copying the query keeps its id and question, and setting QR turns the copy
                    // into a response.
                    Message reply = new Message(Arrays.copyOf(request.getData(), request.getLength()));
                    reply.getHeader().setFlag(Flags.QR);
                    reply.addRecord(new ARecord(reply.getQuestion().getName(), DClass.IN, 300,
                            InetAddress.getByName("192.0.2.7")), Section.ANSWER);
                    // Over 1024 bytes in all
                    reply.addRecord(new TXTRecord(reply.getQuestion().getName(), DClass.IN, 300,
                            Collections.nCopies(5, "x".repeat(250))), Section.ADDITIONAL);
                    byte[] wire = reply.toWire();
                    // Saved so the main thread can compare it with the UDP payload length that
                    // reached the tunnel.
                    sent[0] = wire.length;
                    resolver.send(new DatagramPacket(wire, wire.length, request.getSocketAddress()));
                } catch (Exception e) {
                    // An exception here ends only this thread; JUnit does not see it.
                    throw new RuntimeException(e);
                }
            });
            // The resolver's socket is already bound, so the query is queued even if receive() has
            // not started yet.
            upstream.start();
            byte[] reply = forward(query(query("example.org.")));
            ARecord forwarded = answer(reply);
            // The reply goes back at the resolver's own length.
            assertEquals(sent[0], IpV4Packet.newPacket(reply, 0, reply.length).getPayload().getPayload().length());
            assertEquals(InetAddress.getByName("192.0.2.7"), forwarded.getAddress());
            assertEquals(300, forwarded.getTTL());
            // An unchanged counter shows that the forwarded name took the upstream path.
            assertEquals(blocked + 1, AdVpnThread.blockedCount);
        }
    }

    @Test
    public void rules() throws Exception {
        // The digest of a34.example starts with 0x03: BigInteger gives 31 digits, padded to 32.
        assertEquals("03e8d968c0ada477bf72b2a496098458", vpnThread.md5Hex("a34.example"));
        // Bytes that are not an IPv4 packet are reported, and nothing is written.
        assertEquals(0, forward(new byte[] {1, 2, 3}).length);
        // A message with no question gets no reply.
        assertEquals(0, forward(query(new Message())).length);
    }
}
