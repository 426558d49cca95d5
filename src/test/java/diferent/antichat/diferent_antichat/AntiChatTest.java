/*
 * Drives the mod end to end through Knot with scripted console lines and checks what the server
 * printed: packets sent to each player (printed as "name <- packet"), chat lines and
 * data-generation output. run feeds each script through System.in and captures System.out, so
 * every case starts a fresh server, while Knot's Mixin setup carries over between calls.
 */
package diferent.antichat.diferent_antichat;

import static org.junit.Assert.*;

import java.io.*;
import net.fabricmc.loader.Knot;
import org.junit.Test;

public class AntiChatTest {
    /**
     * Only System.out is restored afterwards; System.in keeps the script stream, which the next
     * run replaces.
     */
    static String run(String script) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setIn(new ByteArrayInputStream(script.getBytes()));
        System.setOut(new PrintStream(printed));
        try {
            Knot.main(null);
        } finally {
            System.setOut(out);
        }
        return printed.toString();
    }

    @Test
    public void botComesHundredTicksAfterJoinAndLeavesTheTabFourHundredLater() throws Exception {
        String out = run("join Steve\ntick 501");
        // Steve gets 401 class_2777 packets over 501 ticks. The split uses limit -1 so that a
        // match at the very end of the output still counts.
        assertEquals(401, out.split("Steve <- class_2777", -1).length - 1);
        assertTrue(out.matches("(?s).*entries=\\[(Notch|Grumm|Dinnerbone|Technoblade|Dream|GeorgeNotFound)].*"));
        assertTrue(out.contains("type=byte, index=0], value=32"));
        assertFalse(out.contains("class_7828"));
        // 501 ticks give no class_7828 packet, but 502 ticks do.
        assertTrue(run("join Steve\ntick 502").contains("Steve <- class_7828"));
        assertEquals(2, run("join Steve\ntick 101\ntravel Steve\ntick").split("<- class_2613").length - 1);
    }

    @Test
    public void operatorIsAlertedOnceWhenTheBotIsHit() throws Exception {
        String hit = "join Steve\njoin Alex 2\ntick 101\nattack Steve";
        String out = run(hit + "\nattack Steve");
        assertEquals(1, out.split(" chat: ", -1).length - 1);
        assertTrue(out.contains("Alex chat: [AntiChat] Steve -> KillAura detectado (Real-Profile Bypass)"));
        // Appending " 1" turns the last line into "attack Steve 1", which targets entity 1 instead
        // of the id last spawned for Steve, so no alert is printed.
        assertFalse(run(hit + " 1").contains(" chat: "));
    }

    @Test
    public void leavingDestroysTheBot() throws Exception {
        String out = run("join Steve\ntick 101\nleave Steve");
        // The expected destroy id is the first value of the first buffer printed in the output.
        assertTrue(out.contains("Steve <- class_2716[" + out.split("values=\\[")[1].split(",")[0] + "]"));
    }

    @Test
    public void dataGenerationCreatesOnePack() throws Exception {
        System.setProperty("fabric-api.datagen", "");
        String out = run("");
        System.clearProperty("fabric-api.datagen");
        assertEquals(1, out.split("created a pack", -1).length - 1);
    }
}
