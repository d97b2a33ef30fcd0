package com.peltano.it.shennan.model.square;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.peltano.it.shennan.model.square.req.GetSquareMessageListReq;
import com.peltano.it.shennan.model.square.req.NewSquareMessageReq;
import com.peltano.it.shennan.model.square.req.SquareAddBlackListReq;
import com.peltano.it.shennan.model.square.req.SquareMessageILikeReq;
import com.peltano.it.shennan.model.square.req.SquareMessageRefreshReq;

import java.util.List;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.Backend;

@RunWith(RobolectricTestRunner.class)
public class SquareMessageApiTest {

    /** Couriers M1001 and M1002 of the stand-in's data file. */
    @Test
    public void postListLikeAndBlackList() {
        Backend.ensureRunning();
        String content = "test " + UUID.randomUUID();
        assertTrue(SquareMessageApi.newSquareMessage(
                new NewSquareMessageReq("T", content, "113.3", "23.1", "0", "M1001", null), null).isSuccess());

        SquareMessage posted = find(list("M1001"), content);
        assertEquals("M1001", posted.MemberUser.MemberUserPK);

        assertEquals("1", SquareMessageApi.likeSquareMessage(
                new SquareMessageILikeReq(posted.MessagePK, "M1001", "1"), null).getData().isLiked);
        assertEquals("1", refresh(posted.MessagePK, "M1001").isLiked);

        assertTrue(SquareMessageApi.addSquareBlackList(new SquareAddBlackListReq("M1002", "M1001"), null).isSuccess());
        assertNull(find(list("M1002"), content));
        assertNotNull(find(list("M1001"), content));
        assertEquals("0", refresh(posted.MessagePK, "M1002").isLiked);
    }

    private static SquareMessage refresh(String messagePK, String viewer) {
        return SquareMessageApi.refreshSquareMessage(new SquareMessageRefreshReq(messagePK, viewer), null).getData().get(0);
    }

    private static List<SquareMessage> list(String viewer) {
        return SquareMessageApi.getSquareMessageList(
                new GetSquareMessageListReq("0", "113.3", "23.1", "0", viewer, "A", "1"), null).getData();
    }

    private static SquareMessage find(List<SquareMessage> messages, String content) {
        for (SquareMessage m : messages) {
            if (content.equals(m.Content)) {
                return m;
            }
        }
        return null;
    }
}
