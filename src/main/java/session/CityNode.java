/*
 * Builds and walks a parent-linked tree of CityInfo records. The constructor is private, so
 * outside code gets nodes only from buildTree. buildTree hangs each city under the node whose
 * CityCode matches its ParentCityCode and records every placed node in the map the caller passes
 * in. getFullName climbs getParent links to join names from the root down.
 */
package session;

import util.StringUtils;

import com.peltano.it.shennan.model.general.CityInfo;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 城市信息的树形结构
 */
public class CityNode{

	private CityNode parent;
	private CityInfo city;
	private ArrayList<CityNode> children;

	private CityNode(CityInfo city, ArrayList<CityNode> children) {
		this.city = city;
		this.children = children;
	}

	public CityInfo getCity() {
		return city;
	}

	/**
	 * Returns null, not an empty list, for a node that never received a child, so check
	 * hasChildren first.
	 */
	public ArrayList<CityNode> getChildren() {
		return children;
	}

	public boolean hasChildren() {
		return null != children && !children.isEmpty();
	}

	public CityNode getParent() {
		return parent;
	}

	/**
	 * 获取地址全名
	 */
	public String getFullName() {
		// Walks from this node up to the root and prepends each name, so child B under root A
		// yields "AB" with no separator. Nodes without a CityInfo add nothing.
		StringBuffer sb = new StringBuffer();
		CityNode node = this;
		while (node != null) {
			if (node.getCity() != null) {
				sb.insert(0, node.getCity().CityName);
			}
			node = node.getParent();
		}
		return sb.toString();
	}

	private static CityNode create(CityInfo city) {
		return new CityNode(city, null);
	}

	private static CityNode addChild(CityNode parent, CityInfo city) {
		if (null == parent.children) {
			parent.children = new ArrayList<CityNode>();
		}
		CityNode child = create(city);
		child.parent = parent;
		parent.children.add(child);
		return child;
	}

	public static void buildTree(List<CityInfo> cities, List<CityNode> roots, Map<String, CityNode> nodeMap) {
		if (cities == null || cities.isEmpty()) {
			return;
		}

		// Works in repeated passes: a city whose parent is not placed yet is deferred to
		// unbuildingList, and the two lists swap when a pass ends. For [B(parent A), A, C(parent
		// B)], pass one places A and defers B and C, and pass two attaches B and then C.
		LinkedList<CityInfo> buildingList = new LinkedList<CityInfo>();
		LinkedList<CityInfo> unbuildingList = new LinkedList<CityInfo>();
		buildingList.addAll(cities);

		boolean found = false;

		while (true) {
			if (buildingList.isEmpty() && unbuildingList.isEmpty()) {
				break;
			}
			if (buildingList.isEmpty()) {
				// The unplaced cities are dropped, while roots and nodeMap keep whatever was
				// already placed.
				if (!found) {
					// 如果不循环内没有处理任何一个节点，则找不到建立树结构的关键字段
					return;
				}
				LinkedList<CityInfo> temp = buildingList;
				buildingList = unbuildingList;
				unbuildingList = temp;
				found = false;
			}
			CityInfo info = buildingList.remove();
			if (StringUtils.isEmpty(info.ParentCityCode)) {
				found = true;
				CityNode node = create(info);
				// A later city with the same CityCode replaces this map entry, but both nodes stay
				// in the tree.
				nodeMap.put(info.CityCode, node);
				roots.add(node);
			} else {
				CityNode parentNode = nodeMap.get(info.ParentCityCode);
				if (null == parentNode) {
					unbuildingList.add(info);
				} else {
					found = true;
					CityNode child = addChild(parentNode, info);
					nodeMap.put(info.CityCode, child);
				}
			}
		}
	}

}
